package app.movie;

import cf.d_2;

public interface ContentResolver {
   Object fetch(ResultCollectorAction item, d_2 completion);

   Object resolve(ListHandler list);
}
