package app.ui;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment host;

    public ToggleClickListener(HomeFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.host.clickResult = true;
                this.host.Z(false, false);
                break;
            }
            default: {
                this.host.clickResult = false;
                this.host.Z(false, false);
                break;
            }
        }
    }
}
