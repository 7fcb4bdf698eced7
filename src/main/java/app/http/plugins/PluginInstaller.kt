/*
 * Acts as one factory for eight client plugins, chosen by kind: key gives the attribute key,
 * createPlugin builds the plugin from a configuration block, and install hooks it into the
 * client's request, response, receive or send stages. Every kind outside 0 to 6 falls through to
 * the user-agent plugin. Kinds 2 and 5 add interceptors to the plugin returned by
 * sendPluginOf(scope), cast to SendPlugin. Kinds 0 and 2 add a named phase to a pipeline when it
 * is absent, and throw PipelineException if their reference phase is not registered.
 */
package app.http.plugins

import listener.AdShowListener2
import app.http.client.HttpClient
import app.http.client.PhaseBlock
import app.http.client.ReceiveBlock
import app.http.phase.NamedPhase
import app.http.pipeline.AfterPhase
import app.http.pipeline.BeforePhase
import app.http.pipeline.PhaseEntry
import app.http.pipeline.PipelineException
import app.http.request.Phases
import app.http2.ReceivePhase
import app.http2.SendPhase
import com.smaato.sdk.core.remoteconfig.publisher.b_2
import io.ktor.util.AttributeKey as PluginKey
import java.nio.charset.Charset

class PluginInstaller(val kind: Int) : BottomSheet<Any, Any> {

    /**
     * The branches here follow those of createPlugin and install, with one key for each kind.
     */
    @Suppress("UNCHECKED_CAST")
    override val key: PluginKey<Any>
        get() = when (kind) {
            0 -> ObservableContentPlugin.KEY
            1 -> RequestDefaultsPlugin.KEY
            2 -> CallValidatorPlugin.KEY
            3 -> CharsetPlugin.KEY
            4 -> ClientScopePlugin.KEY
            5 -> SendInterceptorPlugin.KEY
            6 -> SendPlugin.KEY
            else -> UserAgentPlugin.KEY
        } as PluginKey<Any>

    @Suppress("UNCHECKED_CAST")
    override fun createPlugin(block: Any.() -> Unit): Any {
        // Each configurable kind runs block on a fresh config object before building, so the
        // plugin receives the finished settings; kinds 0 and 4 ignore block, and kind 1 keeps
        // block itself.
        return when (kind) {
            0 -> ObservableContentPlugin()
            1 -> RequestDefaultsPlugin(block)
            2 -> {
                val config = CallValidatorConfig()
                block(config)
                // Validators and handlers reach the plugin in the reverse of the order they were
                // added to the config.
                CallValidatorPlugin(config.validators.reversed(), config.handlers.reversed(), config.expectSuccess)
            }
            3 -> {
                val config = b_2(12)
                block(config)
                // These casts check only the collection class, not the element types, so a wrong
                // class fails here with ClassCastException.
                CharsetPlugin(
                    config.u as LinkedHashSet<Charset>,
                    config.v as LinkedHashMap<Charset, Float>,
                    config.w as Charset?
                )
            }
            4 -> ClientScopePlugin()
            5 -> {
                val config = SendInterceptorConfig()
                block(config)
                SendInterceptorPlugin(config)
            }
            6 -> {
                block(AdShowListener2(25))
                SendPlugin()
            }
            else -> {
                val config = UserAgentConfig()
                // The default is set before block so that the block can replace it.
                config.agent = "Ktor http-client"
                block(config)
                UserAgentPlugin(config.agent)
            }
        }
    }

    override fun install(plugin: Any, scope: HttpClient) {
        when (kind) {
            0 -> {
                plugin as ObservableContentPlugin
                val phase = NamedPhase("ObservableContent")
                val pipeline = scope.requestPipeline
                val reference = Phases.Render
                // insert after the reference and after any phase already placed after it
                if (!pipeline.hasPhase(phase)) {
                    // For example, with Render at 3 and the entry at 4 placed after Render, index
                    // moves to 4 and the new phase goes to 5; the scan stops at the first element
                    // that is not a PhaseEntry with a relation, and it skips entries not placed
                    // after a phase.
                    var index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw PipelineException("Phase $reference was not registered for this pipeline")
                    }
                    val phases = pipeline.phases
                    for (next in index + 1..phases.lastIndex) {
                        val relation = (phases[next] as? PhaseEntry)?.relation ?: break
                        val relativeTo = (relation as? AfterPhase)?.relativeTo ?: continue
                        if (relativeTo == reference) {
                            index = next
                        }
                    }
                    phases.add(index + 1, PhaseEntry(phase, AfterPhase(reference)))
                }
                // This is registered even when the phase already existed, so each install adds
                // another interceptor.
                scope.requestPipeline.intercept(phase, ObservableContentBlock(3, 0, null))
                scope.receivePipeline.intercept(SendPhase.AFTER, ReceiveBlock(3, null))
            }
            1 -> {
                val defaults = plugin as RequestDefaultsPlugin
                scope.requestPipeline.intercept(Phases.Before, RequestInterceptor(defaults, null, 0))
            }
            2 -> {
                val validator = plugin as CallValidatorPlugin
                scope.requestPipeline.intercept(Phases.Before, PhaseBlock(validator, null, 1))
                val phase = NamedPhase("BeforeReceive")
                val reference = ReceivePhase.RECEIVE
                val pipeline = scope.responsePipeline
                // insert right before the reference phase
                if (!pipeline.hasPhase(phase)) {
                    val index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw PipelineException("Phase $reference was not registered for this pipeline")
                    }
                    // Inserting at the reference's index puts the new phase directly ahead of
                    // RECEIVE.
                    pipeline.phases.add(index, PhaseEntry(phase, BeforePhase()))
                }
                pipeline.intercept(phase, PhaseBlock(validator, null, 2))
                val sendPlugin = sendPluginOf(scope) as SendPlugin
                // The same validator also runs a third block from the send plugin's interceptor
                // list.
                sendPlugin.interceptors.add(PhaseBlock(validator, null, 3))
            }
            3 -> {
                val charsets = plugin as CharsetPlugin
                scope.requestPipeline.intercept(Phases.Render, CharsetInterceptor(charsets, null, 0))
                // One plugin instance handles both request rendering and response transform.
                scope.responsePipeline.intercept(ReceivePhase.TRANSFORM, CharsetInterceptor(charsets, null, 1))
            }
            4 -> {
                plugin as ClientScopePlugin
                scope.requestPipeline.intercept(Phases.Before, ClientScopeInterceptor(scope, null))
            }
            5 -> {
                val sendInterceptorPlugin = plugin as SendInterceptorPlugin
                val sendPlugin = sendPluginOf(scope) as SendPlugin
                sendPlugin.interceptors.add(SendInterceptor(sendInterceptorPlugin, scope, null))
            }
            6 -> {
                val sendPlugin = plugin as SendPlugin
                scope.requestPipeline.intercept(Phases.Send, SendPhaseInterceptor(sendPlugin, scope, null))
            }
            else -> {
                val userAgent = plugin as UserAgentPlugin
                // The user-agent value runs in the State phase of requests.
                scope.requestPipeline.intercept(Phases.State, RequestInterceptor(userAgent, null, 1))
            }
        }
    }
}
