package app.movie;

import java.io.Serializable;

public interface Identifier extends Serializable {
   IdentifierFactory Companion = IdentifierFactory.instance;

   String getId();

   IdentifierValue getValue();
}
