package show.twilight.finale.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

import show.twilight.finale.entity.LoyalWraithEntity;

/**
 * The loyal wraith is drawn with Twilight Forest's wraith layer, which has the humanoid parts.
 */
public class LoyalWraithModel extends HumanoidModel<LoyalWraithEntity> {
    /**
     * The superclass looks up the humanoid part names, so the baked root must have all of them.
     */
    public LoyalWraithModel(ModelPart root) {
        super(root);
    }
}
