package androidx.databinding;

/**
 * The merged mapper the data-binding compiler generates for the app: {@link DataBindingUtil}
 * loads it by name and asks it for the binding of each inflated layout. It delegates to the
 * app's own mapper, which brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fr.selleren.atv.DataBinderMapperImpl());
    }
}
