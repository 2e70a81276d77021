/*
 * Registers this module's dependency bindings and also builds the shared ServiceClient, using one
 * class for two callbacks chosen by kind. With any kind other than 0, invoke treats its argument
 * as a module builder. It then binds SourceRegistry, NetworkClient, seven DnsResolver variants
 * tagged by DnsProvider, ServiceClient, NetworkConfig and several core contracts. The
 * ServiceClient binding's creator is a second instance of this class with kind 0, so resolving
 * ServiceClient runs singleton. singleton in turn pulls the SourceRegistry bound earlier from the
 * same container. baseClient and interceptors pass unchanged from the module instance into that
 * factory.
 */
package app.dns

import client.ClientConfig
import client.ServiceClient
import common.SourcePresenter
import core.ComponentContract
import core.ComponentContractImpl
import core.ModuleContract
import core.ModuleContractImpl
import core.ProvidedController
import core.ProvidedHelper
import core.ProvidedManager
import core.ProvidedRepository
import core.ServiceContract
import core.ServiceContractImpl
import di.BindingKey
import di.ModuleBuilder
import di.bindings.ProviderBinding
import di.bindings.ServiceSelector
import di.bindings.SingletonBinding
import di.bindings.SingletonContext
import di.builder.BuilderImpl
import engine.ClientEngine
import engine.EngineConfig
import handlers.CompletionHandlerLambda
import jobs.TaskJob
import keys.JobKey
import kotlin.jvm.internal.Lambda
import net.DnsProvider
import net.NetworkConfig
import net.NetworkConfigImpl
import network.DnsResolver
import network.NetworkClient
import network.NetworkClientBuilder
import network.doh.DohResolver
import org.kodein.type.generic
import shared.RegistryCreator
import sources.SourceRegistry

/**
 * A function object of arity one. baseClient feeds the NetworkClient binding, the DNS client copy
 * and the ServiceClient factory. interceptors reach only RegistryCreator for SourceRegistry, and
 * kind picks the path taken in invoke.
 */
class ServiceBindings2(
	@JvmField val baseClient: NetworkClient,
	@JvmField val interceptors: List<*>,
	@JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

	/**
	 * Builds the ServiceClient when the container resolves it, and needs a SourceRegistry binding
	 * in z's container, which lambda registers. Order matters: SourcePresenter fills ClientConfig
	 * first, and only after that is config.engineBlock read and applied to a fresh EngineConfig.
	 * The engine therefore sees whatever engine settings the presenter left in the config.
	 */
	private fun singleton(z: SingletonContext): ServiceClient {
		val p = z.di.direct.instance(generic<SourceRegistry>(), null) as SourceRegistry
		val P = SourcePresenter(17, baseClient, p)
		val config = ClientConfig()
		P.invoke(config)
		val engineBlock = config.engineBlock
		ClientEngine.FACTORY
		val engineConfig = EngineConfig()
		(engineBlock as (Any?) -> Any?).invoke(engineConfig)
		// The same engine instance goes both to the client and to the completion handler
		// registered on the client's job. The handler is thus tied to the engine this client
		// actually uses.
		val engine = ClientEngine(engineConfig)
		val client = ServiceClient(engine, config)
		// Register a completion handler on the client's job
		val job = client.coroutineContext.get(JobKey.INSTANCE)
		(job!! as TaskJob).onCompletion(CompletionHandlerLambda(engine, 13))
		return client
	}

	/**
	 * Fills the module. Each block creates a binding from a creator and the builder's contextType,
	 * then binds it under a BindingKey of context type, arg type, lookup type and optional tag.
	 * The lookup type may be an interface while the binding declares a concrete type. Only
	 * BuilderImpl is accepted, and any other ModuleBuilder fails the cast.
	 */
	private fun lambda(receiver: ModuleBuilder) {
		val sourceKeyType = generic<SourceRegistry>()
		val z = receiver as BuilderImpl
		// interceptors enter the graph only here, through the SourceRegistry creator.
		val arg2 = RegistryCreator(1, interceptors)
		val Z = ServiceSelector()
		val contextType = z.contextType
		val sourceType = generic<SourceRegistry>()
		// This is the binding that singleton resolves through z.di when it builds the
		// ServiceClient.
		val sourceBinding = SingletonBinding(Z, contextType, false, sourceType, null, true, arg2)
		z.containerBuilder.bind(BindingKey(sourceBinding.contextType(), sourceBinding.argType(), sourceKeyType, null), sourceBinding, z.moduleName, null)

		val clientKeyType = generic<NetworkClient>()
		// Wraps the original baseClient, not the DNS copy made below.
		val clientCreator = ClientBindingLambda(baseClient, 1)
		val clientSelector = ServiceSelector()
		val clientType = generic<NetworkClient>()
		val clientBinding = SingletonBinding(clientSelector, contextType, false, clientType, null, true, clientCreator)
		val containerBuilder = z.containerBuilder
		containerBuilder.bind(BindingKey(clientBinding.contextType(), clientBinding.argType(), clientKeyType, null), clientBinding, z.moduleName, null)

		// DNS resolvers use a copy of the base client without interceptors and with the system DNS
		val builder = NetworkClientBuilder(baseClient)
		builder.interceptors.clear()
		builder.dns(DnsResolver.SYSTEM)
		// dnsClient is shared by the six DoH resolver creators. The System resolver and all the
		// other bindings do not use it.
		val dnsClient = NetworkClient(builder)

		// All seven DnsResolver bindings share the same context, arg and lookup types. The
		// DnsProvider tag in the last BindingKey slot is the only part of the key that differs
		// between them.
		val googleProvider = DnsProvider.Google
		val googleKeyType = generic<DnsResolver>()
		// Each DoH creator wraps dnsClient with its own number. The six DoH blocks differ only in
		// that number and the provider tag, and all of them declare DohResolver while being keyed
		// as DnsResolver.
		val googleCreator = ClientBindingLambda(dnsClient, 2)
		val googleType = generic<DohResolver>()
		val googleBinding = ProviderBinding(contextType, googleType, googleCreator)
		containerBuilder.bind(BindingKey(googleBinding.contextType(), googleBinding.argType(), googleKeyType, googleProvider), googleBinding, z.moduleName, null)

		val cloudFlareProvider = DnsProvider.CloudFlare
		val cloudFlareKeyType = generic<DnsResolver>()
		val cloudFlareCreator = ClientBindingLambda(dnsClient, 3)
		val cloudFlareType = generic<DohResolver>()
		val cloudFlareBinding = ProviderBinding(contextType, cloudFlareType, cloudFlareCreator)
		containerBuilder.bind(BindingKey(cloudFlareBinding.contextType(), cloudFlareBinding.argType(), cloudFlareKeyType, cloudFlareProvider), cloudFlareBinding, z.moduleName, null)

		val cleanBrowsingProvider = DnsProvider.CleanBrowsing
		val cleanBrowsingKeyType = generic<DnsResolver>()
		val cleanBrowsingCreator = ClientBindingLambda(dnsClient, 4)
		val cleanBrowsingType = generic<DohResolver>()
		val cleanBrowsingBinding = ProviderBinding(contextType, cleanBrowsingType, cleanBrowsingCreator)
		containerBuilder.bind(BindingKey(cleanBrowsingBinding.contextType(), cleanBrowsingBinding.argType(), cleanBrowsingKeyType, cleanBrowsingProvider), cleanBrowsingBinding, z.moduleName, null)

		val chantraProvider = DnsProvider.Chantra
		val chantraKeyType = generic<DnsResolver>()
		val chantraCreator = ClientBindingLambda(dnsClient, 5)
		val chantraType = generic<DohResolver>()
		val chantraBinding = ProviderBinding(contextType, chantraType, chantraCreator)
		containerBuilder.bind(BindingKey(chantraBinding.contextType(), chantraBinding.argType(), chantraKeyType, chantraProvider), chantraBinding, z.moduleName, null)

		val cryptoSxProvider = DnsProvider.CryptoSx
		val cryptoSxKeyType = generic<DnsResolver>()
		val cryptoSxCreator = ClientBindingLambda(dnsClient, 6)
		val cryptoSxType = generic<DohResolver>()
		val cryptoSxBinding = ProviderBinding(contextType, cryptoSxType, cryptoSxCreator)
		containerBuilder.bind(BindingKey(cryptoSxBinding.contextType(), cryptoSxBinding.argType(), cryptoSxKeyType, cryptoSxProvider), cryptoSxBinding, z.moduleName, null)

		val quadNineProvider = DnsProvider.QuadNine
		val quadNineKeyType = generic<DnsResolver>()
		val quadNineCreator = ClientBindingLambda(dnsClient, 7)
		val quadNineType = generic<DohResolver>()
		val quadNineBinding = ProviderBinding(contextType, quadNineType, quadNineCreator)
		containerBuilder.bind(BindingKey(quadNineBinding.contextType(), quadNineBinding.argType(), quadNineKeyType, quadNineProvider), quadNineBinding, z.moduleName, null)

		val systemProvider = DnsProvider.System
		val systemKeyType = generic<DnsResolver>()
		// System is the one resolver not built from dnsClient. Its creator is a fixed
		// StaticBindingLambda, and its binding declares DnsResolver itself rather than
		// DohResolver.
		val systemCreator = StaticBindingLambda.SYSTEM_DNS
		val systemType = generic<DnsResolver>()
		val systemBinding = ProviderBinding(contextType, systemType, systemCreator)
		containerBuilder.bind(BindingKey(systemBinding.contextType(), systemBinding.argType(), systemKeyType, systemProvider), systemBinding, z.moduleName, null)

		val serviceClientKeyType = generic<ServiceClient>()
		// kind 0 makes this new instance's invoke run singleton. It carries this module's
		// baseClient and interceptors, though singleton reads only baseClient.
		val serviceClientCreator = ServiceBindings2(baseClient, interceptors, 0)
		val serviceClientSelector = ServiceSelector()
		val serviceClientType = generic<ServiceClient>()
		val serviceClientBinding = SingletonBinding(serviceClientSelector, contextType, false, serviceClientType, null, true, serviceClientCreator)
		containerBuilder.bind(BindingKey(serviceClientBinding.contextType(), serviceClientBinding.argType(), serviceClientKeyType, null), serviceClientBinding, z.moduleName, null)

		val networkConfigKeyType = generic<NetworkConfig>()
		val networkConfigCreator = StaticBindingLambda.NETWORK_CONFIG
		val networkConfigSelector = ServiceSelector()
		val networkConfigType = generic<NetworkConfigImpl>()
		// Keyed by the NetworkConfig interface but declares NetworkConfigImpl, so the lookup type
		// and the bound type differ.
		val networkConfigBinding = SingletonBinding(networkConfigSelector, contextType, false, networkConfigType, null, true, networkConfigCreator)
		containerBuilder.bind(BindingKey(networkConfigBinding.contextType(), networkConfigBinding.argType(), networkConfigKeyType, null), networkConfigBinding, z.moduleName, null)

		// The remaining bindings all use ProviderBinding with fixed StaticBindingLambda creators
		// and no tag. ServiceContract, ComponentContract and ModuleContract are keyed by interface
		// and declare their Impl types, while the Provided types use the same type for both.
		val serviceContractKeyType = generic<ServiceContract>()
		val serviceContractCreator = StaticBindingLambda.SERVICE_CONTRACT
		val serviceContractType = generic<ServiceContractImpl>()
		val serviceContractBinding = ProviderBinding(contextType, serviceContractType, serviceContractCreator)
		containerBuilder.bind(BindingKey(serviceContractBinding.contextType(), serviceContractBinding.argType(), serviceContractKeyType, null), serviceContractBinding, z.moduleName, null)

		val repositoryKeyType = generic<ProvidedRepository>()
		val repositoryCreator = StaticBindingLambda.PROVIDED_REPOSITORY
		val repositoryType = generic<ProvidedRepository>()
		val repositoryBinding = ProviderBinding(contextType, repositoryType, repositoryCreator)
		containerBuilder.bind(BindingKey(repositoryBinding.contextType(), repositoryBinding.argType(), repositoryKeyType, null), repositoryBinding, z.moduleName, null)

		val managerKeyType = generic<ProvidedManager>()
		val managerCreator = StaticBindingLambda.PROVIDED_MANAGER
		val managerType = generic<ProvidedManager>()
		val managerBinding = ProviderBinding(contextType, managerType, managerCreator)
		containerBuilder.bind(BindingKey(managerBinding.contextType(), managerBinding.argType(), managerKeyType, null), managerBinding, z.moduleName, null)

		val helperKeyType = generic<ProvidedHelper>()
		val helperCreator = StaticBindingLambda.PROVIDED_HELPER
		val helperType = generic<ProvidedHelper>()
		val helperBinding = ProviderBinding(contextType, helperType, helperCreator)
		containerBuilder.bind(BindingKey(helperBinding.contextType(), helperBinding.argType(), helperKeyType, null), helperBinding, z.moduleName, null)

		val controllerKeyType = generic<ProvidedController>()
		val controllerCreator = StaticBindingLambda.PROVIDED_CONTROLLER
		val controllerType = generic<ProvidedController>()
		val controllerBinding = ProviderBinding(contextType, controllerType, controllerCreator)
		containerBuilder.bind(BindingKey(controllerBinding.contextType(), controllerBinding.argType(), controllerKeyType, null), controllerBinding, z.moduleName, null)

		val componentKeyType = generic<ComponentContract>()
		val componentCreator = StaticBindingLambda.COMPONENT_CONTRACT
		val componentType = generic<ComponentContractImpl>()
		val componentBinding = ProviderBinding(contextType, componentType, componentCreator)
		containerBuilder.bind(BindingKey(componentBinding.contextType(), componentBinding.argType(), componentKeyType, null), componentBinding, z.moduleName, null)

		val moduleKeyType = generic<ModuleContract>()
		val moduleCreator = StaticBindingLambda.MODULE_CONTRACT
		val moduleType = generic<ModuleContractImpl>()
		val moduleBinding = ProviderBinding(contextType, moduleType, moduleCreator)
		containerBuilder.bind(BindingKey(moduleBinding.contextType(), moduleBinding.argType(), moduleKeyType, null), moduleBinding, z.moduleName, null)
	}

	/**
	 * Dispatches on kind. A kind of 0 expects a SingletonContext and returns the built
	 * ServiceClient. Any other value, negative ones included, expects a ModuleBuilder and returns
	 * lambda's Unit. Passing the wrong argument type for the chosen branch throws
	 * ClassCastException at the cast.
	 */
	override fun invoke(arg: Any?): Any? {
		val baseClient = this.baseClient
		return when (kind) {
			0 -> singleton(arg as SingletonContext)
			else -> lambda(arg as ModuleBuilder)
		}
	}

}
