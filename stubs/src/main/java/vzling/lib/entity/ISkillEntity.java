// Stand-in for the vzling library's vzling.lib.entity.ISkillEntity: marks an entity that runs skills.
package vzling.lib.entity;

public interface ISkillEntity {
}
