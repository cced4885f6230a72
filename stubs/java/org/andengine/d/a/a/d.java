// Stand-in for the obfuscated engine type org.andengine.d.a.a.d (PhysicsFactory): fixture defs and bodies in
// a PhysicsWorld, pixels to metres at 32 px a metre. Part of the engine stand-in: see README.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class d {
    public static FixtureDef a(float density, float elasticity, float friction) { return a(density, elasticity, friction, false); }    // createFixtureDef
    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor) {    // createFixtureDef(.., isSensor)
        FixtureDef f = new FixtureDef();
        f.density = density; f.restitution = elasticity; f.friction = friction; f.isSensor = sensor;
        return f;
    }
    public static Body a(e world, org.andengine.c.c_2 p1, BodyDef.BodyType type, FixtureDef fixture) {    // createBoxBody(world, entity, type, fixture)
        org.andengine.c.a_2 en = (org.andengine.c.a_2) p1;
        // Uses the unscaled width and height, where the engine's box takes the entity's scaled
        // size.
        Body b = a(world, en.J(), en.K(), en.L(), en.O(), type, fixture);
        b.setTransform(b.getPosition(), (float) -Math.toRadians(en.S()));
        return b;
    }
    public static Body a(e world, float cx, float cy, float w, float h, BodyDef.BodyType type, FixtureDef fixture) {    // createBoxBody(world, centre, size in px, type, fixture)
        PolygonShape box = new PolygonShape();
        box.setAsBox(w / 64f, h / 64f);
        return body(world, cx, cy, type, fixture, box);
    }
    // createPolygonBody / createTrianglulatedBody: vertices in metres relative to the entity's centre; a list from
    // the triangulator (a multiple of 3) becomes one fixture per triangle, any other list one convex polygon.
    public static Body a(e world, org.andengine.c.c_2 p1, Vector2[] v, BodyDef.BodyType type, FixtureDef fixture) {
        // A convex polygon of 3, 6 or 9 vertices is split into triangles here, where the engine's
        // createPolygonBody makes one fixture.
        if (v.length % 3 != 0) return body(world, p1.J(), p1.K(), type, fixture, polygon(v));
        Body b = body(world, p1.J(), p1.K(), type, null, null);
        for (int i = 0; i < v.length; i += 3) {
            if (Math.abs((v[i + 1].x - v[i].x) * (v[i + 2].y - v[i].y) - (v[i + 2].x - v[i].x) * (v[i + 1].y - v[i].y)) < 1e-4f) continue;
            fixture.shape = polygon(v[i], v[i + 1], v[i + 2]);
            b.createFixture(fixture);
            fixture.shape.dispose();
        }
        return b;
    }
    private static PolygonShape polygon(Vector2... v) {
        PolygonShape s = new PolygonShape();
        s.set(v);
        return s;
    }
    private static Body body(e world, float cx, float cy, BodyDef.BodyType type, FixtureDef fixture, PolygonShape shape) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(cx / 32f, cy / 32f);
        Body b = world.world.createBody(def);
        if (shape == null) return b;
        fixture.shape = shape;
        b.createFixture(fixture);
        shape.dispose();
        return b;
    }
}
