package androidx.databinding;

/** Made by the data-binding compiler in the app: DataBindingUtil creates it to find the bindings. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app module's mapper, so that module's layouts resolve through this merged
        // mapper.
        addMapper(new com.zentavex.gunsimulator.DataBinderMapperImpl());
    }
}
