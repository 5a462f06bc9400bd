package dralalio.launcher.icon.icon_pack.nld_icon_pack;

/**
 * Settings of the generated icon styles, one nested group per style.
 */
public final class NldConfig {
    private NldConfig() {
    }

    /** Settings of the outline style. */
    public static final class Outline {
        private Outline() {
        }

        /** How the inside of the outline is filled. */
        public enum FillType {
            NO_FILL
        }

        /** Stroke weight of the outline. */
        public enum Thickness {
            THIN,
            BOLD
        }
    }
}
