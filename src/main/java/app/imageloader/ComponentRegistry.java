/*
 * Collects the components used to load images into five ordered lists: interceptors, mappers and
 * keyers each paired with a class, fetcher factories paired with a class, and decoder factories. A
 * registry is made by the nested builder. The builder either starts empty or copies an existing
 * registry's lists into mutable lists. It appends pairs through addFetcher and addMapper, and
 * build hands each list, passed through ListUtils.toImmutable, to the constructor. The registry
 * itself only holds the lists it is given.
 */
package app.imageloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import app.files.UriMapper;
import app.cache.keys.CacheKeyFactory;

import decode.Decoder;

import fetch.Fetcher;

import lists.ListUtils;

import strings.Interceptor;

/**
 * Stores all interceptors, mappers, keyers, fetcher factories and decoder factories.
 */
public final class ComponentRegistry {

    public final List<Interceptor> interceptors;

    public final List<Pair<UriMapper<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;

    public final List<Pair<CacheKeyFactory<? extends Object>, Class<? extends Object>>> keyers;
    public final List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>> fetcherFactories;
    public final List<Decoder.Factory> decoderFactories;

    /**
     * Each argument is kept by reference through an unchecked cast. The pair lists go through a
     * raw List first, because their wildcard type arguments do not convert directly. No copy is
     * made here.
     */
    public ComponentRegistry(List<? extends Interceptor> interceptors, List<? extends Pair<? extends UriMapper<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> mappers, List<? extends Pair<? extends CacheKeyFactory<? extends Object>, ? extends Class<? extends Object>>> keyers, List<? extends Pair<? extends Fetcher.Factory<? extends Object>, ? extends Class<? extends Object>>> fetcherFactories, List<? extends Decoder.Factory> decoderFactories) {
        this.interceptors = (List<Interceptor>) interceptors;
        this.mappers = (List<Pair<UriMapper<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) mappers;
        this.keyers = (List<Pair<CacheKeyFactory<? extends Object>, Class<? extends Object>>>) (List) keyers;
        this.fetcherFactories = (List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>>) (List) fetcherFactories;
        this.decoderFactories = (List<Decoder.Factory>) decoderFactories;
    }

    /**
     * Gives a registry whose five lists are all empty.
     */
    public ComponentRegistry() {
        this(CollectionsKt.emptyList(),CollectionsKt.emptyList(),CollectionsKt.emptyList(),CollectionsKt.emptyList(),CollectionsKt.emptyList());
    }

    /**
     * Builds a {@link ComponentRegistry}.
     */
    public static final class ComponentRegistryBuilder {
        public final List<Interceptor> interceptors;

        public final List<Pair<UriMapper<? extends Object, ?>, Class<? extends Object>>> mappers;

        public final List<Pair<CacheKeyFactory<? extends Object>, Class<? extends Object>>> keyers;
        public final List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>> fetcherFactories;
        public final List<Decoder.Factory> decoderFactories;

        /**
         * Copies each of key's lists into a new mutable list with toMutableList, so appending to
         * the builder leaves key's lists as they were.
         */
        public ComponentRegistryBuilder(ComponentRegistry key) {
            this.interceptors = CollectionsKt.toMutableList((Collection) key.interceptors);
            this.mappers = CollectionsKt.toMutableList((Collection) key.mappers);
            this.keyers = CollectionsKt.toMutableList((Collection) key.keyers);
            this.fetcherFactories = CollectionsKt.toMutableList((Collection) key.fetcherFactories);
            this.decoderFactories = CollectionsKt.toMutableList((Collection) key.decoderFactories);
        }

        public ComponentRegistryBuilder() {
            this.interceptors = new ArrayList<>();
            this.mappers = new ArrayList<>();
            this.keyers = new ArrayList<>();
            this.fetcherFactories = new ArrayList<>();
            this.decoderFactories = new ArrayList<>();
        }

        /**
         * Appends the pair to the end of fetcherFactories, with the Fetcher.Factory first and the
         * Class second. A repeated pair is not checked for and is appended again.
         */
        public void addFetcher(Fetcher.Factory key, Class fetcherFactory) {
            ((Collection) fetcherFactories).add(TuplesKt.to(key, fetcherFactory));
        }

        /**
         * Appends the pair to the end of mappers, with the UriMapper first and the Class second.
         * Duplicates are added again, and the order of addition is kept.
         */
        public void addMapper(UriMapper uriMapper, Class cls) {
            ((Collection) mappers).add(TuplesKt.to(uriMapper, cls));
        }

        /**
         * Arguments go in the constructor's order: interceptors, mappers, keyers,
         * fetcherFactories, decoderFactories.
         */
        public ComponentRegistry build() {
            return new ComponentRegistry(ListUtils.toImmutable(interceptors), ListUtils.toImmutable(mappers), ListUtils.toImmutable(keyers), ListUtils.toImmutable(fetcherFactories), ListUtils.toImmutable(decoderFactories));
        }

    }

}
