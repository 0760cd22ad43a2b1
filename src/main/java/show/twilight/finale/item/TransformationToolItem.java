package show.twilight.finale.item;

/**
 * The grown form of the transformation root: held in use and read by its model the same way.
 */
public class TransformationToolItem extends TransformationRootItem {

    /**
     * Adds nothing: use, pose, duration and the shield-block action all come from
     * TransformationRootItem.
     */
    public TransformationToolItem(Properties properties) {
        super(properties);
    }
}
