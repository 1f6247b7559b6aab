// Stand-in for androidx.navigation.fragment.NavHostFragment: reads app:navGraph, builds the NavigationController,
// shows the start destination in its view and tags its view and container with the controller.
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import com.nortevo.checker.thermometer.app.R;
import nav.NavigationController;
import org.xmlpull.v1.XmlPullParser;
import v1.NavDestination;
import v1.NavGraph;

public class NavHostFragment extends Fragment {
    private int graphId;
    private NavigationController controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("navGraph".equals(attrs.getAttributeName(i))) graphId = attrs.getAttributeResourceValue(i, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        controller = new NavigationController(getParentFragmentManager(), (ViewGroup) view);
        view.setTag(R.id.nav_controller_view_tag, controller);
        ((View) view.getParent()).setTag(R.id.nav_controller_view_tag, controller);
        controller.impl.setGraph(inflateGraph(getResources()));
    }

    @Override
    public boolean handleBackPressed() {
        return controller != null && controller.popBackStack();
    }

    /** Reads <navigation app:startDestination> and its <fragment android:id android:name android:label> children. */
    private NavGraph inflateGraph(Resources res) {
        NavGraph graph = new NavGraph();
        try (XmlResourceParser p = res.getXml(graphId)) {
            // Unlike the library's NavInflater, this stub reads no actions, arguments or nested
            // graphs: a nested navigation tag merges into the same graph, and every other start
            // tag, including an action or argument tag, is added as a destination.
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev != XmlPullParser.START_TAG) continue;
                NavDestination node = "navigation".equals(p.getName()) ? graph : new NavDestination();
                for (int i = 0; i < p.getAttributeCount(); i++) {
                    switch (p.getAttributeName(i)) {
                        case "id": node.impl.id = p.getAttributeResourceValue(i, 0); break;
                        case "name": node.className = p.getAttributeValue(i); break;
                        case "label":
                            int labelId = p.getAttributeResourceValue(i, 0);
                            node.label = labelId != 0 ? res.getText(labelId) : p.getAttributeValue(i);
                            break;
                        case "startDestination": graph.startDestination = p.getAttributeResourceValue(i, 0); break;
                        default:
                    }
                }
                if (node != graph) graph.add(node);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphId, e);
        }
        return graph;
    }
}
