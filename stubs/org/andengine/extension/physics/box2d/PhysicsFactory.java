// Stand-in for AndEngine's PhysicsFactory: fixture definitions and box or circle bodies given in pixels (32 px a metre).
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** from the entity's centre and scaled size */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pEntity, BodyType pBodyType, FixtureDef pFixtureDef) {
		// Uses the entity's own x and y rather than its scene coordinates, and ignores its
		// rotation; AndEngine's factory centres the body in scene coordinates and turns it to the
		// entity's rotation.
		return createBoxBody(pPhysicsWorld, pEntity.getX() + pEntity.getWidth() / 2, pEntity.getY() + pEntity.getHeight() / 2,
				pEntity.getWidth() * pEntity.getScaleX(), pEntity.getHeight() * pEntity.getScaleY(), pBodyType, pFixtureDef);
	}

	/** from the entity's centre; the radius is half its scaled width */
	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Entity pEntity, BodyType pBodyType, FixtureDef pFixtureDef) {
		// As with boxes, this uses local coordinates and leaves the body unrotated, unlike
		// AndEngine.
		return createCircleBody(pPhysicsWorld, pEntity.getX() + pEntity.getWidth() / 2, pEntity.getY() + pEntity.getHeight() / 2,
				pEntity.getWidth() * pEntity.getScaleX() / 2, pBodyType, pFixtureDef);
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, float pWidth, float pHeight, BodyType pBodyType, FixtureDef pFixtureDef) {
		final PolygonShape shape = new PolygonShape();
		// AndEngine also lets a pixel-to-metre ratio be passed, whereas here it is always 32.
		shape.setAsBox(pWidth / 2 / PIXEL_TO_METER_RATIO_DEFAULT, pHeight / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, shape, pBodyType, pFixtureDef);
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, float pRadius, BodyType pBodyType, FixtureDef pFixtureDef) {
		final CircleShape shape = new CircleShape();
		shape.setRadius(pRadius / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, shape, pBodyType, pFixtureDef);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, float pCenterX, float pCenterY, Shape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / PIXEL_TO_METER_RATIO_DEFAULT, pCenterY / PIXEL_TO_METER_RATIO_DEFAULT);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
