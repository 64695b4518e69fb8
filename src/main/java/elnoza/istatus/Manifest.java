package elnoza.istatus;

/**
 * Permission names kept as string constants so code can refer to them.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission so other applications cannot receive gcm messages
     *
     * To be used in the AndroidManifest.xml
     */
    public static final java.lang.String C2D_MESSAGE="elnoza.istatus.video.videostatus.statusforwhatsapp.permission.C2D_MESSAGE";
  }
}
