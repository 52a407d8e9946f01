/*
 * Builds Realm queries for stored reviews and for their total count, and holds a mapper, a logger
 * and a lazily built entity binding. Both queries match every stored object of their class. The
 * instance methods forward to static forms that take the storage as their first argument.
 */
package app.reviews.storage;

import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity;
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity;

import java.util.Arrays;

import app.entity.EntityUpdates;
import io.realm.kotlin.TypedRealm;
import io.realm.kotlin.types.RealmObject;
import io.realm.kotlin.query.RealmQuery;
import logging.Logger;
import logging.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReviewsRealmStorage
{
    public final Lazy<EntityUpdates.EntityBinding<RealmObject, ReviewRealmEntity>> lazyRealm;

    public final ReviewEntityMapper mapper;
    public final Logger logger;

    public ReviewsRealmStorage(ReviewEntityMapper realmProvider)
    {
        // Logs under the "ReviewsStorageApi" tag.
        Logger logger = LoggerFactory.getLogger("ReviewsStorageApi");

        this.mapper = realmProvider;
        this.logger = logger;
        // The binding is built on first access. It is created after the mapper and logger are
        // assigned, so this instance is complete before it is handed over.
        this.lazyRealm = LazyKt.lazy(new ReviewsQueryFactory(this));
    }

    public static final RealmQuery<ReviewRealmEntity> reviewsQuery(ReviewsRealmStorage reviewsRealmStorage, TypedRealm queryScope)
    {
        // The argument array is empty because the predicate has no placeholders.
        Object[] array = new Object[0];
        Object[] copyOf = Arrays.copyOf(array, array.length);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ReviewRealmEntity.class);
        // TRUEPREDICATE matches every object, so no filter or sort is applied.
        String str = "TRUEPREDICATE";
        return queryScope.query(orCreateKotlinClass, str, copyOf);
    }

    public static final RealmQuery<ReviewsTotalCountRealmEntity> totalCountQuery(ReviewsRealmStorage reviewsRealmStorage, TypedRealm queryScope)
    {
        Object[] array = new Object[0];
        Object[] copyOf = Arrays.copyOf(array, array.length);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ReviewsTotalCountRealmEntity.class);
        // Same match-all predicate as the reviews query, applied to the total-count entity.
        String str = "TRUEPREDICATE";
        return queryScope.query(orCreateKotlinClass, str, copyOf);
    }

    public final RealmQuery<ReviewRealmEntity> reviewsQuery(TypedRealm queryScope)
    {
        return reviewsQuery(this, queryScope);
    }

    public final RealmQuery<ReviewsTotalCountRealmEntity> totalCountQuery(TypedRealm queryScope)
    {
        return totalCountQuery(this, queryScope);
    }
}
