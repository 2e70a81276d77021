/*
 * Lets a holder expose the group and channel pair it shows as a ChannelWrapper.
 */
package app.livetv;

public interface ChannelSource {
    ChannelWrapper getChannelWrapper();
}
