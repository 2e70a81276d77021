/*
 * Binder whose holders come from PlaceholderVodCardInflater.INSTANCE.
 */
package app.rows;



public final class LiveItemBinder extends ItemBinder {

  public LiveItemBinder() {
    super(PlaceholderVodCardInflater.INSTANCE);
  }
}
