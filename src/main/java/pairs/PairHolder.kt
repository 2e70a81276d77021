package pairs

/** One reply type and the Gson adapter a module brings for it (see modules.ModuleHolder.definitions). */
class PairHolder(val type: Class<*>, val adapter: Any)
