/*
 * The app's name for PlaceHolderView's ViewAdapter (the library is not served): the RecyclerView adapter behind
 * a PlaceHolderView. Field `a` is the list of binders, one per row. A holder added here is bound through its
 * checked-in `Holder$ViewBinder` class, found by name; a holder without one is bound from its annotations
 * (@Layout, @View, @Position, @Click, @Resolve), as the library's generated binder would do.
 */
package j.q.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class k_2 extends RecyclerView.Adapter<k_2.Row> {
    public final List<l_2<?, ?>> a = new ArrayList<>();

    public void addView(Object resolver) {
        a.add(binderFor(resolver));
        notifyItemInserted(a.size() - 1);
    }

    public void removeAllViews() {
        for (l_2<?, ?> binder : a) {
            binder.unbind();
        }
        a.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a.size();
    }

    @Override
    public int getItemViewType(int position) {
        return a.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        l_2<Object, View> binder = (l_2<Object, View>) a.get(position);
        row.binder = binder;
        binder.bindView(row.itemView, position);
    }

    @Override
    public void onViewRecycled(@NonNull Row row) {
        if (row.binder != null) {
            row.binder.recycleView();
            row.binder = null;
        }
    }

    private static l_2<?, ?> binderFor(Object resolver) {
        Class<?> holderClass = resolver.getClass();
        try {
            Class<?> binderClass = Class.forName(holderClass.getName() + "$ViewBinder", true, holderClass.getClassLoader());
            for (Constructor<?> constructor : binderClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(resolver)) {
                    return (l_2<?, ?>) constructor.newInstance(resolver);
                }
            }
            throw new IllegalStateException(binderClass.getName() + " has no constructor taking " + holderClass.getName());
        } catch (ClassNotFoundException e) {
            return new AnnotatedBinder(resolver);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    public static class Row extends RecyclerView.ViewHolder {
        l_2<?, ?> binder;

        Row(View itemView) {
            super(itemView);
        }
    }

    /** Binds a holder that has no generated binder class, from its annotations. */
    static class AnnotatedBinder extends l_2<Object, View> {

        AnnotatedBinder(Object resolver) {
            super(resolver, layoutOf(resolver), false);
        }

        private static int layoutOf(Object resolver) {
            Layout layout = resolver.getClass().getAnnotation(Layout.class);
            if (layout == null || layout.value() == 0) {
                throw new IllegalArgumentException(resolver.getClass().getName()
                        + " has neither a $ViewBinder class nor a @Layout with a layout id");
            }
            return layout.value();
        }

        private static List<Field> fields(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        private static List<Method> methods(Class<?> type) {
            List<Method> methods = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
            return methods;
        }

        private static void call(Method method, Object resolver) {
            try {
                method.invoke(resolver);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }

        @Override
        public void bindViews(Object resolver, View view) {
            try {
                for (Field field : fields(resolver.getClass())) {
                    com.mindorks.placeholderview.annotations.View bind =
                            field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                    if (bind != null) {
                        field.set(resolver, view.findViewById(bind.value()));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void bindViewPosition(Object resolver, int position) {
            try {
                for (Field field : fields(resolver.getClass())) {
                    if (field.isAnnotationPresent(Position.class)) {
                        field.setInt(resolver, position);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void bindClick(Object resolver, View view) {
            for (Method method : methods(resolver.getClass())) {
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    view.findViewById(click.value()).setOnClickListener(v -> call(method, resolver));
                }
            }
        }

        @Override
        public void resolveView(Object resolver) {
            for (Method method : methods(resolver.getClass())) {
                if (method.isAnnotationPresent(Resolve.class)) {
                    call(method, resolver);
                }
            }
        }
    }
}
