// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (host): a real part tree whose render hands cube vertices to a VertexConsumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
	public float f_104200_;
	public float f_104201_;
	public float f_104202_;
	public float f_104203_;
	public float f_104204_;
	public float f_104205_;
	public float xScale = 1.0F;
	public float yScale = 1.0F;
	public float zScale = 1.0F;
	public boolean f_104207_ = true;
	public boolean skipDraw;
	public final List<Cube> cubes;
	public final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.f_171404_;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public void setInitialPose(PartPose pose) {
		this.initialPose = pose;
	}

	public void m_233569_() {
		this.loadPose(this.initialPose);
	}

	public void loadPose(PartPose pose) {
		this.f_104200_ = pose.f_171405_;
		this.f_104201_ = pose.f_171406_;
		this.f_104202_ = pose.f_171407_;
		this.f_104203_ = pose.f_171408_;
		this.f_104204_ = pose.f_171409_;
		this.f_104205_ = pose.f_171410_;
		this.xScale = 1.0F;
		this.yScale = 1.0F;
		this.zScale = 1.0F;
	}

	public void m_104315_(ModelPart other) {
		this.xScale = other.xScale;
		this.yScale = other.yScale;
		this.zScale = other.zScale;
		this.f_104203_ = other.f_104203_;
		this.f_104204_ = other.f_104204_;
		this.f_104205_ = other.f_104205_;
		this.f_104200_ = other.f_104200_;
		this.f_104201_ = other.f_104201_;
		this.f_104202_ = other.f_104202_;
	}

	public boolean hasChild(String name) {
		return this.children.containsKey(name);
	}

	public ModelPart m_171324_(String name) {
		ModelPart part = this.children.get(name);
		if (part == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return part;
	}

	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		if (this.f_104207_ && (!this.cubes.isEmpty() || !this.children.isEmpty())) {
			poseStack.m_85836_();
			this.m_104299_(poseStack);
			if (!this.skipDraw) {
				this.compile(poseStack.m_85850_(), consumer, light, overlay, red, green, blue, alpha);
			}
			for (ModelPart child : this.children.values()) {
				child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
			}
			poseStack.m_85849_();
		}
	}

	public void m_104299_(PoseStack poseStack) {
		poseStack.m_85837_(this.f_104200_ / 16.0F, this.f_104201_ / 16.0F, this.f_104202_ / 16.0F);
		if (this.f_104203_ != 0.0F || this.f_104204_ != 0.0F || this.f_104205_ != 0.0F) {
			poseStack.m_252781_(new Quaternionf().rotationZYX(this.f_104205_, this.f_104204_, this.f_104203_));
		}
		if (this.xScale != 1.0F || this.yScale != 1.0F || this.zScale != 1.0F) {
			poseStack.m_85841_(this.xScale, this.yScale, this.zScale);
		}
	}

	private void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
		Matrix4f matrix = pose.m_252922_();
		Matrix3f normalMatrix = pose.m_252943_();
		for (Cube cube : this.cubes) {
			for (Polygon polygon : cube.polygons) {
				Vector3f normal = normalMatrix.transform(new Vector3f(polygon.normal));
				for (Vertex vertex : polygon.vertices) {
					Vector4f position = matrix.transform(new Vector4f(vertex.pos.x() / 16.0F, vertex.pos.y() / 16.0F, vertex.pos.z() / 16.0F, 1.0F));
					consumer.vertex(position.x(), position.y(), position.z(), red, green, blue, alpha, vertex.u, vertex.v, overlay, light, normal.x(), normal.y(), normal.z());
				}
			}
		}
	}

	public Stream<ModelPart> m_171331_() {
		return Stream.concat(Stream.of(this), this.children.values().stream().flatMap(ModelPart::m_171331_));
	}

	public void offsetPos(Vector3f offset) {
		this.f_104200_ += offset.x();
		this.f_104201_ += offset.y();
		this.f_104202_ += offset.z();
	}

	public void offsetRotation(Vector3f offset) {
		this.f_104203_ += offset.x();
		this.f_104204_ += offset.y();
		this.f_104205_ += offset.z();
	}

	public void offsetScale(Vector3f offset) {
		this.xScale += offset.x();
		this.yScale += offset.y();
		this.zScale += offset.z();
	}

	public static class Cube {
		public final Polygon[] polygons;

		public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
			float x0 = x - growX;
			float y0 = y - growY;
			float z0 = z - growZ;
			float x1 = x + width + growX;
			float y1 = y + height + growY;
			float z1 = z + depth + growZ;
			if (mirror) {
				float t = x1;
				x1 = x0;
				x0 = t;
			}
			Vertex v0 = new Vertex(x0, y0, z0, 0, 0);
			Vertex v1 = new Vertex(x1, y0, z0, 0, 8);
			Vertex v2 = new Vertex(x1, y1, z0, 8, 8);
			Vertex v3 = new Vertex(x0, y1, z0, 8, 0);
			Vertex v4 = new Vertex(x0, y0, z1, 0, 0);
			Vertex v5 = new Vertex(x1, y0, z1, 0, 8);
			Vertex v6 = new Vertex(x1, y1, z1, 8, 8);
			Vertex v7 = new Vertex(x0, y1, z1, 8, 0);
			float u0 = texU;
			float u1 = texU + depth;
			float u2 = texU + depth + width;
			float u3 = texU + depth + width + width;
			float u4 = texU + depth + width + depth;
			float u5 = texU + depth + width + depth + width;
			float w0 = texV;
			float w1 = texV + depth;
			float w2 = texV + depth + height;
			this.polygons = new Polygon[] {
					new Polygon(new Vertex[] {v5, v4, v0, v1}, u1, w0, u2, w1, texWidth, texHeight, mirror, new Vector3f(0, -1, 0)),
					new Polygon(new Vertex[] {v2, v3, v7, v6}, u2, w1, u3, w0, texWidth, texHeight, mirror, new Vector3f(0, 1, 0)),
					new Polygon(new Vertex[] {v0, v4, v7, v3}, u0, w1, u1, w2, texWidth, texHeight, mirror, new Vector3f(-1, 0, 0)),
					new Polygon(new Vertex[] {v1, v0, v3, v2}, u1, w1, u2, w2, texWidth, texHeight, mirror, new Vector3f(0, 0, -1)),
					new Polygon(new Vertex[] {v5, v1, v2, v6}, u2, w1, u4, w2, texWidth, texHeight, mirror, new Vector3f(1, 0, 0)),
					new Polygon(new Vertex[] {v4, v5, v6, v7}, u4, w1, u5, w2, texWidth, texHeight, mirror, new Vector3f(0, 0, 1))
			};
		}
	}

	public static class Polygon {
		public final Vertex[] vertices;
		public final Vector3f normal;

		public Polygon(Vertex[] vertices, float u0, float v0, float u1, float v1, float texWidth, float texHeight, boolean mirror, Vector3f normal) {
			this.vertices = vertices;
			vertices[0] = vertices[0].remap(u1 / texWidth, v0 / texHeight);
			vertices[1] = vertices[1].remap(u0 / texWidth, v0 / texHeight);
			vertices[2] = vertices[2].remap(u0 / texWidth, v1 / texHeight);
			vertices[3] = vertices[3].remap(u1 / texWidth, v1 / texHeight);
			if (mirror) {
				int length = vertices.length;
				for (int i = 0; i < length / 2; ++i) {
					Vertex t = vertices[i];
					vertices[i] = vertices[length - 1 - i];
					vertices[length - 1 - i] = t;
				}
				normal.mul(-1.0F, 1.0F, 1.0F);
			}
			this.normal = normal;
		}
	}

	public static class Vertex {
		public final Vector3f pos;
		public final float u;
		public final float v;

		public Vertex(float x, float y, float z, float u, float v) {
			this(new Vector3f(x, y, z), u, v);
		}

		public Vertex(Vector3f pos, float u, float v) {
			this.pos = pos;
			this.u = u;
			this.v = v;
		}

		public Vertex remap(float u, float v) {
			return new Vertex(this.pos, u, v);
		}
	}
}
