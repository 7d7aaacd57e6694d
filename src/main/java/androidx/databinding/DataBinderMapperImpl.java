package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It adds the app module's mapper, which
 * brings in the mappers of the modules it depends on (kmbaseui, kmbaselib, the adapter libraries).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garlenia.chncpa.DataBinderMapperImpl());
  }
}
