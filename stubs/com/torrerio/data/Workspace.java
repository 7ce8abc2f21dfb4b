/* Plain stand-in of the GIS engine's Java classes (com.torrerio.data), which come with the GIS host. */
package com.torrerio.data;

public class Workspace {
}
