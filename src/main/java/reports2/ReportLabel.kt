package reports2

/**
 * The label of one share in a proportional report: a text resource or the data point's own id.
 */
abstract class ReportLabel
