/*
 * Value wrapper around a list of measurement records, each item a timestamped Measurement subtype.
 */
package app.measurements

data class Measurements (val items: List<Measurement> = emptyList ()) {
	
	sealed class Measurement {
		abstract val timestamp: Long
		
		class StoreMeasurement (
				override val timestamp: Long,
				val email: String,
				val storeUrl: String,
		) : Measurement()
		
		/**
		 * Only CsatMeasurement is a data class, so it alone gets value equality and copy;
		 * CsatMeasurementRecord has the same fields but compares by reference.
		 */
		data class CsatMeasurement (
				override val timestamp: Long,
				val email: String,
				val storeUrl: String,
				val properties: Map<String, String>,
				val score: Int,
				val feedback: String,
		) : Measurement()
		
		class ReviewMeasurement (
				override val timestamp: Long,
				val email: String,
				val storeUrl: String,
		) : Measurement()
		
		class CsatMeasurementRecord (
			override val timestamp: Long,
			val email: String,
			val storeUrl: String,
			val properties: Map<String, String>,
			val score: Int,
			val feedback: String,
		) : Measurement()

	}
	
}
