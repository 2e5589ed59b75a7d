package l5;

public final class k0_2 {

    /**
     * Whether usage reports are saved automatically; this app never switches it off.
     */
    public static boolean b() {
        return true;
    }
}
