/*
 * Encodes library build info as three named fields, arch, libraryName and buildId, added to a
 * FieldWriter in that order. One shared INSTANCE is exposed. encode casts its arguments, so a
 * value that is not a SimpleLibraryBuildInfo fails with ClassCastException.
 */
package app.core;

import java.io.IOException;

public final class LibraryInfoWriter implements Encoder2 {
	
	public static final LibraryInfoWriter INSTANCE = new LibraryInfoWriter();
	
	public static final FieldKey ARCH_KEY = FieldKey.of("arch");
	public static final FieldKey LIBRARY_NAME_KEY = FieldKey.of("libraryName");
	public static final FieldKey BUILD_ID_KEY = FieldKey.of("buildId");
	
	@Override
	public final void encode(Object value, Object writer) throws IOException {
		LibraryBuildInfo source = (LibraryBuildInfo) value;
		FieldWriter output = (FieldWriter) writer;
		SimpleLibraryBuildInfo info = (SimpleLibraryBuildInfo) source;
		String arch = info.arch;
		output.add(ARCH_KEY, arch);
		String libraryName = info.libraryName;
		output.add(LIBRARY_NAME_KEY, libraryName);
		output.add(BUILD_ID_KEY, info.buildId);
	}
}
