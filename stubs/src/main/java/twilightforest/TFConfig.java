// Stand-in for Twilight Forest's twilightforest.TFConfig: the two options the mod reads, as settable values.
package twilightforest;

public class TFConfig {
	public static final Common COMMON_CONFIG = new Common();
	public static final Client CLIENT_CONFIG = new Client();

	public static class Common {
		public final BooleanValue defaultItemEnchants = new BooleanValue(true);
	}

	public static class Client {
		public final BooleanValue rotateTrophyHeadsGui = new BooleanValue(true);
	}

	public static class BooleanValue {
		private boolean value;

		public BooleanValue(boolean value) {
			this.value = value;
		}

		public Boolean get() {
			return value;
		}

		public void set(boolean value) {
			this.value = value;
		}
	}
}
