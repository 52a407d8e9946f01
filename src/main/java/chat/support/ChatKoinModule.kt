package chat.support

import android.content.Context
import app.feedback.data.SatisfactionTracker
import app.secrets.EncryptedSecrets
import app.status2.ApplicationStatusRepository
import com.ecwid.android.utils.NonFatalExceptionsManager
import di.ModuleBuilder
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import storage.ChatSupportRepository
import storage.MessageCountSource
import support.chat.network.SupportChatTokenRepository
import widget.ChatController
import widget.ChatWidgetProvider

public object ChatKoinModule {
    public val chatModule: Module = ModuleBuilder.module {
        single { SupportChatTokenRepository() }
        singleOf(::ChatSupportRepository)
        single { MessageCountSource(0) }
        // SupportModel gets the same MessageCountSource single as every other consumer, so all
        // counts go to one store.
        single {
            val source = get<MessageCountSource>()
            SupportModel(source)
        }
        single {
            val repo = get<ChatSupportRepository>()
            ChatController(repo, NonFatalExceptionsManager)
        }
        // The page key comes from the parameters of the first resolution; later requests reuse
        // that cached instance and its key.
        single { (messagePageKey: String) ->
            ChatWidgetProvider(
                messagePageKey,
                get<Context>(),
                EncryptedSecrets,
                get<ApplicationStatusRepository>(),
                get<SupportModel>(),
                SatisfactionTracker,
                get<ChatController>()
            )
        }
    }
}
