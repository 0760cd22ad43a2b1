// Stand-in for Curios' top.theillusivec4.curios.api.type.capability.ICurio: here only its drop rules.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {

	enum DropRule {
		DEFAULT,
		ALWAYS_DROP,
		ALWAYS_KEEP,
		DESTROY
	}
}
