/*
 * Pairs a libGDX Animation with a playback speed, two position-and-size pairs (normal and mirror)
 * and a scale that starts at 0. The constructor creates the four Vector2 fields once. The bounds
 * setters then overwrite them in place, so anyone holding a reference to one of those vectors sees
 * later changes.
 */
package tofu.kungfustick.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;

public final class AnimationFrame
{
	private Animation animation;
	
	public Vector2 mirrorPos;
	public Vector2 normalPos;
	
	public Vector2 mirrorSize;
	public Vector2 normalSize;
	
	public float scale = 0f;
	
	private float speed;
	
	public AnimationFrame(Animation animation, float speed)
	{
		this.animation = animation;
		this.speed = speed;
		
		// initialize normal and mirror positions and sizes
		this.normalPos = new Vector2();
		this.mirrorPos = new Vector2();
		
		this.normalSize = new Vector2();
		this.mirrorSize = new Vector2();
	}
	
	public final Animation getAnimation()
	{
		return this.animation;
	}
	
	public final float getSpeed()
	{
		return this.speed;
	}
	
	public final void setSpeed(float speed)
	{
		this.speed = speed;
	}
	
	public final void setNormalBounds(float x, float y, float w, float h)
	{
		this.normalPos.set(x, y);
		this.normalSize.set(w, h);
	}
	
	public final void setMirrorBounds(float x, float y, float w, float h)
	{
		this.mirrorPos.set(x, y);
		this.mirrorSize.set(w, h);
	}
}
