// Stand-in for Twilight Forest's twilightforest.client.model.tileentity.GenericTrophyModel: a trophy head model base.
package twilightforest.client.model.tileentity;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;

public abstract class GenericTrophyModel extends Model {
	public GenericTrophyModel() {
		super(RenderType::m_110458_);
	}

	public void setRotations(float x, float y, float z) {
	}
}
