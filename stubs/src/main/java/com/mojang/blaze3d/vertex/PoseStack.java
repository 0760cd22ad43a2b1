// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack (host): a real JOML matrix stack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> poseStack = new ArrayDeque<>();

	public PoseStack() {
		this.poseStack.addLast(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void m_85837_(double x, double y, double z) {
		this.m_252880_((float) x, (float) y, (float) z);
	}

	public void m_252880_(float x, float y, float z) {
		Pose pose = this.poseStack.getLast();
		pose.pose.translate(x, y, z);
	}

	public void m_85841_(float x, float y, float z) {
		Pose pose = this.poseStack.getLast();
		pose.pose.scale(x, y, z);
		if (x == y && y == z) {
			if (x > 0.0F) {
				return;
			}
			pose.normal.scale(-1.0F);
		} else {
			float ix = 1.0F / x;
			float iy = 1.0F / y;
			float iz = 1.0F / z;
			float cube = (float) Math.cbrt(ix * iy * iz);
			pose.normal.scale(cube * ix, cube * iy, cube * iz);
		}
	}

	public void m_252781_(Quaternionf rotation) {
		Pose pose = this.poseStack.getLast();
		pose.pose.rotate(rotation);
		pose.normal.rotate(rotation);
	}

	public void m_85836_() {
		Pose pose = this.poseStack.getLast();
		this.poseStack.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
	}

	public void m_85849_() {
		this.poseStack.removeLast();
	}

	public Pose m_85850_() {
		return this.poseStack.getLast();
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f m_252922_() {
			return this.pose;
		}

		public Matrix3f m_252943_() {
			return this.normal;
		}
	}
}
