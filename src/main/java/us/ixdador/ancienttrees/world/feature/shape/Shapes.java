package us.ixdador.ancienttrees.world.feature.shape;

/** Constants shared by the tree shapes. */
final class Shapes {

    /**
     * The chance that most shapes pass to ShapeKit.fray.
     */
    static final float FRAY = 0.12f;
    static final int MAX_BRANCH = 8;

    private Shapes() {
    }
}
