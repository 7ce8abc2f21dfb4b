/* Replacement of the bexee BPEL library (not served by any registry): only what geoprocessor calls. */
package bexee.model;

import bexee.model.process.BPELProcess;
import bexee.model.process.impl.BPELProcessImpl;

import java.io.InputStream;
import java.net.URL;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

/**
 * Builds a BPELProcess from a model with the commons-digester rules found at
 * getRulesURL(); the BPELProcess is the root that the rules hang the process on.
 */
public abstract class BPELProcessFactoryImpl {

	public abstract URL getRulesURL();

	public BPELProcess createBPELProcess(InputStream input) throws BPELDocumentException {
		BPELProcess process = new BPELProcessImpl();
		try {
			Digester digester = DigesterLoader.createDigester(getRulesURL());
			digester.push(process);
			digester.parse(input);
		} catch (Exception e) {
			throw new BPELDocumentException(e);
		}
		return process;
	}
}
