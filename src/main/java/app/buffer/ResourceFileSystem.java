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

import mm0.b_2;
import mm0.g0_2;
import mm0.h_2;
import mm0.i0_2;
import mm0.j_2;
import mm0.k_2;
import mm0.l;
import mm0.v_2;
import mm0.z_2;

import scope.RootsLoader;

/**
 * This file system is read-only. Listings merge the lazily loaded roots, and lookups take the
 * first root that answers.
 */
public final class ResourceFileSystem extends l {
	public static final z_2 ROOT;
	public final ClassLoader classLoader;
	public final l systemFileSystem;
	public final Lazy roots$delegate;

	static {
		String separator = z_2.c;
		ROOT = z_2.a_2.b("/");
	}

	public ResourceFileSystem(ClassLoader classLoader) {
		this.classLoader = classLoader;
		this.systemFileSystem = l.a;
		this.roots$delegate = LazyKt.lazy(new RootsLoader(this, 1));
	}

	@Override
	public final void a(z_2 dir) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final List<z_2> c(z_2 dir) throws FileNotFoundException {
		String relativePath = toRelativePath(dir);
		// Duplicates across roots are dropped and first-seen order is kept.
		LinkedHashSet<z_2> nonRootEntries = new LinkedHashSet<>();
		boolean foundAny = false;

		for (Pair pair : (List<Pair>) this.roots$delegate.getValue()) {
			l system = (l) pair.component1();
			z_2 base = (z_2) pair.component2();

			try {
				List<z_2> children = system.c(base.j(relativePath));
				ArrayList<z_2> result = new ArrayList<>();
				for (z_2 child : children) {
					if (RootFilter.isNotRoot(child)) {
						result.add(child);
					}
				}

				ArrayList<z_2> rebased = new ArrayList<>(CollectionsKt.i(result));
				for (z_2 element : result) {
					String basePath = base.b.z();
					// Results are rebuilt from ROOT using each child's path and that root's base
					// path.
					rebased.add(ROOT.j(StringsKt.y(StringsKt.s(element.b.z(), basePath), '\\', '/')));
				}

				CollectionsKt.a(nonRootEntries, rebased);
				foundAny = true;
			} catch (IOException e) {
			}
		}

		if (!foundAny) {
			throw new FileNotFoundException("file not found: " + dir);
		}

		return CollectionsKt.toList(nonRootEntries);
	}

	@Override
	public final k_2 e(z_2 path) throws IOException {
		// Paths rejected by RootFilter get null, the same as a missing file.
		if (!RootFilter.isNotRoot(path)) {
			return null;
		}
		String relativePath = toRelativePath(path);
		// The first root with metadata wins, and later roots are not consulted.
		for (Pair pair : (List<Pair>) this.roots$delegate.getValue()) {
			k_2 metadata = ((l) pair.component1()).e(((z_2) pair.component2()).j(relativePath));
			if (metadata == null) {
				continue;
			}
			return metadata;
		}
		return null;
	}

	@Override
	public final j_2 f(z_2 file) throws IOException {
		if (!RootFilter.isNotRoot(file)) {
			throw new FileNotFoundException("file not found: " + file);
		}
		String relativePath = toRelativePath(file);
		for (Pair pair : (List<Pair>) this.roots$delegate.getValue()) {
			l system = (l) pair.component1();
			z_2 base = (z_2) pair.component2();

			// Only FileNotFoundException moves on to the next root; other IOExceptions propagate.
			try {
				return system.f(base.j(relativePath));
			} catch (FileNotFoundException e) {
			}
		}

		throw new FileNotFoundException("file not found: " + file);
	}

	@Override
	public final g0_2 g(z_2 file) throws IOException {
		throw new IOException(this + " is read-only");
	}

	@Override
	public final i0_2 h(z_2 file) throws IOException {
		if (!RootFilter.isNotRoot(file)) {
			throw new FileNotFoundException("file not found: " + file);
		} else {
			// Reads go straight through the class loader, not through the roots. The path is
			// resolved with false here, where the other methods pass true.
			String relativePath = PathUtils.resolve(ROOT, file, false).i(ROOT).b.z();
			URL resource = this.classLoader.getResource(relativePath);
			if (resource == null) {
				throw new FileNotFoundException("file not found: " + file);
			} else {
				URLConnection uc = resource.openConnection();
				// Without caching, each stream uses its own jar handle, so closing it does not
				// affect other readers.
				if (uc instanceof JarURLConnection) {
					((JarURLConnection) uc).setUseCaches(false);
				}

				return v_2.b(uc.getInputStream());
			}
		}
	}

	public static String toRelativePath(z_2 path) {
		return PathUtils.resolve(ROOT, path, true).i(ROOT).b.z();
	}

	public static final class RootFilter {

		public static final boolean isNotRoot(z_2 path) {
			z_2 root = ROOT;
			h_2 slash = PathUtils.SLASH;
			int defaultIndex = b_2.b;
			h_2 bytes = path.b;
			int index = bytes.r(slash.b, defaultIndex);
			// A backslash is only searched for when no slash is found.
			if (index == -1) {
				h_2 backslash = PathUtils.BACKSLASH;
				index = bytes.r(backslash.b, defaultIndex);
			}
			if (index != -1) {
				index++;
				bytes = h_2.x(bytes, index, 0, 2);
			} else if (path.m() != null && bytes.j() == 2) {
				bytes = h_2.e;
			}
			return !StringsKt.f(bytes.z());
		}
	}
}
