/*
 * Click handler for the host dialog that records the choice in clickResult and then dismisses the
 * dialog: action 0 stores true, any other action stores false.
 */
package app.ui;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final InfoDialogFragment host;

    public ToggleClickListener(InfoDialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.host.clickResult = true;
                this.host.dismiss();
                break;
            }
            default: {
                this.host.clickResult = false;
                this.host.dismiss();
                break;
            }
        }
    }
}
