package app.player;

import android.content.Context;

import app.settings.Settings;

import app.movie.z_2;

import of.w_2;

import y4.h_2;
import y4.l0_2;
import y4.s0_2;

public final class PlayerRenderersFactory extends w4.o_2 {
    public final PlayerController screen;

    public PlayerRenderersFactory(PlayerController playerController, Context context) {
        super(context);
        this.screen = playerController;
        this.c = 2;
        this.b.a = 1;
        this.d = true;
    }

    @Override
    public final s0_2 a(Context context) {
        z_2.r(context, "context");
        w1.l_2 builder = new w1.l_2();
        Settings settings = this.screen.settings;
        w_2 kProperty = Settings.delegatedProperties[3];
        h_2 capabilities;
        if (((Boolean) settings.extensionEnabled.c(settings, kProperty)).booleanValue()) {
            capabilities = h_2.a(context);
        } else {
            capabilities = new h_2(new int[0], 0);
        }
        builder.d = capabilities;
        builder.a = false;
        builder.b = false;
        builder.c = 0;
        builder.e = new l0_2();
        return builder.a();
    }
}
