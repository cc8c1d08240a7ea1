/*
 * Stand-in for part of the Minecraft API, written from this mod's calls; not the game's code.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Records every finished vertex, its position and normal already transformed. */
public class RecordingVertexConsumer implements VertexConsumer {

    public record Vertex(Vector3f pos, int color, float u, float v, int overlay, int light, Vector3f normal) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos, normal = new Vector3f();
    private int color = -1, overlay, light;
    private float u, v;

    @Override
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        pos = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    /** Packs the colour as ARGB. */
    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        this.overlay = overlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        this.light = light;
        return this;
    }

    @Override
    public VertexConsumer m_252939_(Matrix3f normalMatrix, float x, float y, float z) {
        normal = normalMatrix.transform(new Vector3f(x, y, z)).normalize();
        return this;
    }

    @Override
    public void m_5752_() {
        if (pos == null) throw new IllegalStateException("vertex ended without a position");
        vertices.add(new Vertex(pos, color, u, v, overlay, light, normal));
        pos = null;
    }
}
