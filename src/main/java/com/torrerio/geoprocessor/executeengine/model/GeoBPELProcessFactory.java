package com.torrerio.geoprocessor.executeengine.model;

import bexee.model.BPELDocumentException;
import bexee.model.process.BPELProcess;
import bexee.model.process.impl.BPELProcessImpl;
import bexee.util.BexeeProperties;

import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class GeoBPELProcessFactory {
	private static Log log = LogFactory.getLog(GeoBPELProcessFactory.class);

	/**
	 * Base implementation that creates no BPEL process.
	 * 
	 * @param input
	 *            stream to process xml file.
	 * @return always null in this base class
	 * @throws BPELDocumentException 
	 */
	public BPELProcess createBPELProcess(InputStream input) throws BPELDocumentException
	{
		return null;
	}

	/**
	 * Returns an instance of the BPEL Process factory which is in use.
	 * 
	 * <p>
	 * The factory class name is determined by the value of the
	 * <code>bexee.process.factory</code> property, which is read through
	 * {@link BexeeProperties}.
	 * </p>
	 * 
	 * <p>
	 * Note that a different BPEL Process factory implementation can be plugged
	 * in. But if there is any problem creating a new instance of that factory,
	 * the default factory is used. The default BPEL Process factory class is
	 * {@link GeoBPELProcessFactoryImpl}.
	 * </p>
	 * 
	 */
	public static GeoBPELProcessFactoryImpl getInstance() {
		GeoBPELProcessFactoryImpl factory = null;
		String process_factory_property = BexeeProperties
				.getProperty("bexee.process.factory");
		// Without the property, the default factory is used and no class lookup is attempted.
		if (process_factory_property == null) {
			log.debug("bexee.dao.factory not set, creating default factory: "
					+ BPELProcessImpl.class.getName());
			factory = new GeoBPELProcessFactoryImpl();
		} else {
			try {
				// The configured class needs a public no-argument constructor and must extend
				// GeoBPELProcessFactoryImpl.
				factory = (GeoBPELProcessFactoryImpl) Class.forName(process_factory_property).newInstance();
			} catch (Exception e) {
				log.warn("unable to create " + process_factory_property
						+ ", creating default factory: "
						+ BPELProcessImpl.class.getName());
				factory = new GeoBPELProcessFactoryImpl();
			}
		}
		return factory;
	}
}
