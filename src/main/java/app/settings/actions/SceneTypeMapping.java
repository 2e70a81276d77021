package app.settings.actions;

/**
 * Maps each SceneType constant's ordinal to a small switch index: AddPlaylist to 1, Root to 2,
 * every other constant to 0. Each assignment sits in its own try, so a constant missing at run
 * time leaves its slot at 0 instead of failing static initialisation.
 */
public abstract class SceneTypeMapping {
    public static final int[] $SwitchMap$settings$SceneType;

    static {
        int[] ordinals = new int[SceneType.values().length];
        try {
            ordinals[SceneType.AddPlaylist.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SceneType.Root.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$settings$SceneType = ordinals;
    }
}
