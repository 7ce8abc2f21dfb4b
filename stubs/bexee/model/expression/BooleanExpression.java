/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model.expression;

public interface BooleanExpression {
	String getBooleanExpression();

	boolean evaluate() throws Exception;
}
