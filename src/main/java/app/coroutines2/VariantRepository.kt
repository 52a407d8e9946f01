/*
 * Wraps variation loading, image import and variation updates in suspend functions, and also
 * rewrites a variation's attributes when a range is selected. Each suspend method builds a task or
 * calls VariationImageRepository. Its Rx work runs on the io scheduler and is observed on the
 * Android main thread. It resumes the caller with a Result instead of throwing. Outcomes are
 * announced through postEvent before the awaiting coroutine continues, so listeners see the event
 * first.
 */
package app.coroutines2

import app.auth3.RangeCallback
import app.combinations.VariationDetails
import app.combinations.VariationEditedData
import app.core2.subscribeAsync as runAsync
import app.di10.AppResources
import app.products.events.ProductUpdated
import app.resources.StringResources
import app.variation.events.ImportProgressEvent
import app.variation.events.VariationLoadFailedEvent
import app.variation.events.VariationLoadedEvent
import app.variation.events.VariationUpdateFailedEvent
import app.variation.events.VariationUpdatedEvent
import app.variation.images.ImageDownloadTask
import app.variation.images.VariationImageFromCacheTask
import app.variation.images.VariationImageFromNetworkTask
import app.variation.images.VariationImageFromProductTask
import app.variation.images.VariationImageRepository
import com.ecwid.android.data.products.objects.ProductAttribute
import com.ecwid.android.data.products.objects.ProductEditedData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import um0.c_2

class VariantRepository(private val api: VariationImageRepository) : RangeCallback {

  /**
   * Hands any object, without type checks, to c_2.b().e; every event in this class goes through
   * here.
   */
  fun postEvent(event: Any) {
    c_2.b().e(event)
  }

  /**
   * Loads details through runAsync with VariationImageFromProductTask. An attribute edit built
   * from change is sent only when the variation, the product and the product's first attribute all
   * exist; otherwise nothing happens and no event is posted.
   */
  override fun onRangeSelected(productId: Long, variationId: Long, change: String) {
    runAsync(
        subscriber = { details: VariationDetails ->
          val variation = details.variation
          val product = details.product
          if (variation != null && product != null) {
            val firstAttribute = product.attributes?.firstOrNull()
            if (firstAttribute != null) {
              val name = firstAttribute.name
              val stringResources = StringResources.variations_attribute_upc
              val attributeName = AppResources.context.getString(stringResources)
              // The cast does not copy, so the edits below change the list held by
              // details.variation itself.
              val attributes = variation.attributes as ArrayList<ProductAttribute>
              // The new attribute takes its label from the UPC string resource, its value from
              // change and its type from the product's first attribute name.
              val option = ProductAttribute(116,
                  attributeName, value = change, type = name)
              // The first attribute is replaced by the UPC attribute at the end of the list
              if (!attributes.isEmpty()) {
                // Example: attributes [A, B] become [B, UPC], while an empty list just becomes
                // [UPC].
                attributes.removeAt(0)
              }
              attributes.add(option)
              // Inside run, this is the edit data, so both outcome events carry exactly what was
              // sent.
              VariationEditedData(attributes = attributes).run {
                api.updateVariation(productId, variationId, this,
                    onSuccess = {
                      postEvent(VariationUpdatedEvent(productId, variationId, it, this))
                    }, onError = {
                  postEvent(VariationUpdateFailedEvent(productId, variationId, it, this))
                })
              }
            }
          }
        },
        task = VariationImageFromProductTask(api, productId, variationId))
  }

  /**
   * Reads through the cache task. A ProductUpdated event with empty edit data is posted only when
   * a product is present, yet success is returned either way. Failures resume with no event,
   * unlike fetchVariants.
   */
  suspend fun fetchProduct(productId: Long, variationId: Long): Result<VariationDetails> =
      suspendCancellableCoroutine { cancellable ->
        Single.fromCallable(VariationImageFromCacheTask(api, productId, variationId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ details ->
              val product = details.product
              if (product != null) {
                postEvent(ProductUpdated(productId, product, ProductEditedData()))
              }
              cancellable.resume(Result.success(details))
            }, {
              cancellable.resume(Result.failure(it))
            })
      }

  /**
   * Same flow as fetchProduct but using the network task, posting a loaded or load-failed event
   * before resuming.
   */
  suspend fun fetchVariants(productId: Long, variationId: Long): Result<VariationDetails> =
      suspendCancellableCoroutine { cancellable ->
        Single.fromCallable(VariationImageFromNetworkTask(api, productId, variationId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ details ->
              postEvent(VariationLoadedEvent(productId, variationId, details))
              cancellable.resume(Result.success(details))
            }, {
              postEvent(VariationLoadFailedEvent(productId, variationId, it))
              cancellable.resume(Result.failure(it))
            })
      }

  suspend fun importFile(productId: Long, variationId: Long, file: File): Result<VariationDetails> =
      suspendCancellableCoroutine { cancellable ->
        val onDownloadProgress = { progress: Long ->
          postEvent(
              ImportProgressEvent(productId, variationId, progress))
        }
        // The task receives onDownloadProgress, so each progress value it reports becomes an
        // ImportProgressEvent; completion then behaves like fetchVariants.
        Single.fromCallable(ImageDownloadTask(api, productId, variationId, file, onDownloadProgress))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ details ->
              postEvent(VariationLoadedEvent(productId, variationId, details))
              cancellable.resume(Result.success(details))
            }, {
              postEvent(VariationLoadFailedEvent(productId, variationId, it))
              cancellable.resume(Result.failure(it))
            })
      }

  /**
   * An edit equal to VariationEditedData.empty fails at once with IllegalArgumentException,
   * without calling the repository or posting any event.
   */
  suspend fun updateVariation(productId: Long, variationId: Long,
                                              data: VariationEditedData): Result<VariationDetails> =
      suspendCancellableCoroutine { cancellable ->
        if (data == VariationEditedData.empty) {
          cancellable.resume(Result.failure(
              IllegalArgumentException("Data for variation updating must not be empty.")))
        } else {
          // Both callbacks post an outcome event carrying data before resuming, so listeners see
          // it before the caller continues.
          api.updateVariation(productId, variationId, data,
              onSuccess = {
                postEvent(VariationUpdatedEvent(productId, variationId, it, data))
                cancellable.resume(Result.success(it))
              }, onError = {
                postEvent(VariationUpdateFailedEvent(productId, variationId, it, data))
                cancellable.resume(Result.failure(it))
              })
        }
      }
}
