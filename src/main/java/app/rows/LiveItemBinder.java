package app.rows;

import adapters.ItemBinder;

public final class LiveItemBinder extends ItemBinder {

  public LiveItemBinder() {
    super(PlaceholderVodCardInflater.INSTANCE);
  }
}
