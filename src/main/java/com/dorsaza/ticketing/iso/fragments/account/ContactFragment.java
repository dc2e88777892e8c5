/*
 * Lists the locally stored contacts and opens either a detail screen for a tapped contact or the
 * registration form from the toolbar. The list is read once when the view is created and shown
 * through a RecyclerView wrapped in a slide-in animation adapter. Each detail screen gets the
 * tapped position and the current list size, which it uses to decide whether deleting is allowed.
 */
package com.dorsaza.ticketing.iso.fragments.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.adapters.ContactListAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentContactBinding;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class ContactFragment extends BaseFragment
{
    private static final String TAG = "ContactFragment";

    private FragmentContactBinding binding;
    private ContactListAdapter adapter;
    private CustomMenuItem menuItem;
    /**
     * Kept as a field because the click listener and the options menu read the same list after
     * onCreateView.
     */
    private List<Contact> list;

    public static ContactFragment newInstance ( String param1 )
    {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        if ( getArguments() != null )
        {
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState )
    {
        setBurger();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);

        // Vertical scrolling is turned off in the layout manager, so the rows do not scroll inside
        // the RecyclerView itself.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext())
        {
            @Override
            public boolean canScrollVertically ()
            {
                return false;
            }
        });
        // With nested scrolling disabled, the RecyclerView does not pass nested scroll events on
        // to a scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        list = getContactList();
        adapter = new ContactListAdapter(getContext(), list);
        adapter.setOnItemClickListener(new ContactListAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick ( int pos, Contact contact )
            {
                // The list size is passed so the detail screen can show the delete row only when
                // more than one contact exists.
                ContactDetailFragment fragment = ContactDetailFragment.newInstance(contact, pos, list.size());
                replaceFragmentFromRight(fragment, true);
            }
        });

        SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(adapter);
        animationAdapter.setInterpolator(new AccelerateInterpolator());
        binding.recyclerView.setAdapter(animationAdapter);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu ( Menu menu, MenuInflater inflater )
    {
        Contact selected = list.get(0);
        menuItem = CustomMenuItem.addMenuItem(this.getContext(), menu, R.drawable.ic_person_add_white_24dp, "Add", new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                // The Add item always opens a new registration form; it is enabled below without
                // any input checks.
                RegisterFragment fragment = new RegisterFragment();
                replaceFragmentFromRight(fragment, true);
            }
        });
        menuItem.setEnabled(true);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
