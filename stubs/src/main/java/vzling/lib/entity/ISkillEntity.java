// Stand-in for the vzling library's vzling.lib.entity.ISkillEntity: marks an entity that runs skills.
package vzling.lib.entity;

/**
 * An entity whose {@link vzling.lib.entity.skill.SkillManager} runs skills on it.
 */
public interface ISkillEntity {
}
