/*
 * A read-only okio FileSystem over class-loader resources. Listing, metadata and file handles
 * consult the lazily built roots list of (FileSystem, base Path) pairs, mapping each request path
 * to a path relative to "/" and resolving it under every base; source instead asks the class
 * loader directly. Every writing operation throws an IOException, and paths whose name ends in
 * .class are reported as missing or left out of listings.
 */
package app.buffer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okio.FileHandle;
import okio.FileMetadata;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Sink;
import okio.Source;

import scope.RootsLoader;

public final class ResourceFileSystem extends FileSystem {
	public static final Path ROOT;
	public final ClassLoader classLoader;
	public final FileSystem systemFileSystem;
	/**
	 * Built on first use by RootsLoader; list, metadataOrNull and openReadOnly all cast it to a
	 * list of pairs of FileSystem and base Path.
	 */
	public final Lazy roots$delegate;

	static {
		String separator = Path.DIRECTORY_SEPARATOR;
		ROOT = Path.get("/");
	}

	public ResourceFileSystem(ClassLoader classLoader) {
		this.classLoader = classLoader;
		this.systemFileSystem = FileSystem.SYSTEM;
		this.roots$delegate = LazyKt.lazy(new RootsLoader(this, 1));
	}

	@Override
	public final void createDirectory(Path dir, boolean mustCreate) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final List<Path> list(Path dir) throws FileNotFoundException {
		String relativePath = toRelativePath(dir);
		// Collects children from all roots; the linked set drops duplicates found under several
		// roots while keeping first-seen order.
		LinkedHashSet<Path> nonRootEntries = new LinkedHashSet<>();
		boolean foundAny = false;

		for (Pair pair : (List<Pair>) this.roots$delegate.getValue()) {
			FileSystem system = (FileSystem) pair.component1();
			Path base = (Path) pair.component2();

			try {
				List<Path> children = system.list(base.resolve(relativePath));
				ArrayList<Path> result = new ArrayList<>();
				for (Path child : children) {
					if (RootFilter.isNotRoot(child)) {
						result.add(child);
					}
				}

				ArrayList<Path> rebased = new ArrayList<>(result.size());
				for (Path element : result) {
					String basePath = base.toString();
					// Rebases a child onto "/": with base /x/res and child /x/res/dir/a.txt,
					// removing the base prefix gives /dir/a.txt, and backslashes become slashes
					// for Windows-style paths.
					rebased.add(ROOT.resolve(StringsKt.replace(StringsKt.removePrefix(element.toString(), basePath), '\\', '/', false)));
				}

				nonRootEntries.addAll(rebased);
				foundAny = true;
			} catch (IOException e) {
			}
		}

		// foundAny stays false only if every root threw an IOException or there are no roots.
		if (!foundAny) {
			throw new FileNotFoundException("file not found: " + dir);
		}

		return CollectionsKt.toList(nonRootEntries);
	}

	@Override
	public final FileMetadata metadataOrNull(Path path) throws IOException {
		if (!RootFilter.isNotRoot(path)) {
			return null;
		}
		String relativePath = toRelativePath(path);
		// The first root that has metadata for the path wins; null means no root has it or the
		// name ends in .class.
		for (Pair pair : (List<Pair>) this.roots$delegate.getValue()) {
			FileMetadata metadata = ((FileSystem) pair.component1()).metadataOrNull(((Path) pair.component2()).resolve(relativePath));
			if (metadata == null) {
				continue;
			}
			return metadata;
		}
		return null;
	}

	@Override
	public final FileHandle openReadOnly(Path file) throws IOException {
		if (!RootFilter.isNotRoot(file)) {
			throw new FileNotFoundException("file not found: " + file);
		}
		String relativePath = toRelativePath(file);
		// Tries the roots in order and returns the first handle that opens; a missing file moves
		// on to the next root, while any other IOException propagates.
		for (Pair pair : (List<Pair>) this.roots$delegate.getValue()) {
			FileSystem system = (FileSystem) pair.component1();
			Path base = (Path) pair.component2();

			try {
				return system.openReadOnly(base.resolve(relativePath));
			} catch (FileNotFoundException e) {
			}
		}

		throw new FileNotFoundException("file not found: " + file);
	}

	@Override
	public final Sink sink(Path file, boolean mustCreate) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final Source source(Path file) throws IOException {
		if (!RootFilter.isNotRoot(file)) {
			throw new FileNotFoundException("file not found: " + file);
		} else {
			// Resolved without normalizing, unlike toRelativePath, and looked up through
			// classLoader.getResource rather than through the roots.
			String relativePath = ROOT.resolve(file, false).relativeTo(ROOT).toString();
			URL resource = this.classLoader.getResource(relativePath);
			if (resource == null) {
				throw new FileNotFoundException("file not found: " + file);
			} else {
				URLConnection uc = resource.openConnection();
				if (uc instanceof JarURLConnection) {
					((JarURLConnection) uc).setUseCaches(false);
				}

				return Okio.source(uc.getInputStream());
			}
		}
	}

	@Override
	public final Path canonicalize(Path path) {
		// Only normalizes the path against "/"; it does not check that a resource exists.
		return ROOT.resolve(path, true);
	}

	@Override
	public final List<Path> listOrNull(Path dir) {
		// The same listing as list, with null where no root has the directory.
		try {
			return list(dir);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	@Override
	public final FileHandle openReadWrite(Path file, boolean mustCreate, boolean mustExist) throws IOException {
		throw new IOException("resources are not writable");
	}

	@Override
	public final Sink appendingSink(Path file, boolean mustExist) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final void atomicMove(Path source, Path target) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final void delete(Path path, boolean mustExist) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final void createSymlink(Path source, Path target) throws IOException {
		throw new IOException(this + " is read-only");
	}

	/**
	 * Normalizes the path against "/" and strips the leading slash, so /dir/a.txt becomes
	 * dir/a.txt, ready to resolve under each root's base.
	 */
	public static String toRelativePath(Path path) {
		return ROOT.resolve(path, true).relativeTo(ROOT).toString();
	}

	public static final class RootFilter {

		public static final boolean isNotRoot(Path path) {
			// The name is the part after the last slash (or backslash); class files stay hidden.
			return !StringsKt.endsWith(path.name(), ".class", true);
		}
	}
}
