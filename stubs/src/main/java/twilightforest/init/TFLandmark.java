// Stand-in for Twilight Forest's twilightforest.init.TFLandmark: the landmarks a structure can stand for.
package twilightforest.init;

public enum TFLandmark {
	/**
	 * Only one landmark here; Twilight Forest's enum lists every landmark.
	 */
	FINAL_CASTLE
}
