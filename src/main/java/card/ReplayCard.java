package card;

import app.movie.Channel;

/**
 * A channel card as the home row binders see it: the channel, and whether a click opens its
 * replay listing ({@code resumable}) rather than the live screen. {@link RegularCard} is the one
 * concrete card of this kind and fills both fields from its own.
 */
public abstract class ReplayCard implements CardBase {
   public final Channel channel;
   public final boolean resumable;

   protected ReplayCard(Channel channel, boolean resumable) {
      this.channel = channel;
      this.resumable = resumable;
   }
}
