/*
 * Builds the controller named by the bexee.controller property, and falls back to
 * GeoProcessControllerImpl when the property is absent or the named class cannot be loaded or
 * created.
 */
package com.torrerio.geoprocessor.executeengine.core;

import bexee.core.ProcessControllerFactory;
import bexee.core.ProcessControllerImpl;
import bexee.util.BexeeProperties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GeoProcessControllerFactory extends ProcessControllerFactory {
	

	 private static Log log = LogFactory.getLog(GeoProcessControllerFactory.class);

	  public static GeoProcessController createProcessController() {
	      GeoProcessController o = null;
	      String controllerClass = BexeeProperties.getProperty("bexee.controller");
	      if (controllerClass == null) {
	         log.debug("bexee.dao.factory not set, creating default " +
	                   "implementation: " +
	                   ProcessControllerImpl.class.getName());
	         o = new GeoProcessControllerImpl();
	      } else {
	         try {
	            // The named class needs a public no-argument constructor, and it must implement
	            // GeoProcessController; otherwise the cast fails inside the try block and the
	            // default is used.
	            Class klass = Class.forName(controllerClass);
	            o = (GeoProcessController) klass.newInstance();
	         } catch (Exception e) {
	            log.warn("unable to create " + controllerClass +
	                     ", creating default implementation: " +
	                     ProcessControllerImpl.class.getName());
	            o = new GeoProcessControllerImpl();
	         }
	      }
	      return o;
	   }
	

}
