/*
 * Receives a skill's name, its tier index and whether that tier is nonzero.
 */
package tofu.kungfustick.enemy;

public interface SkillListener {
	void selectSkill(String name, int index, boolean unlocked);
}
