/*
 * Carries a set of list-item values: a position, bookId, Share, View, ViewHolderHelper, readId,
 * date and childrenId. Each constructor fills only its own subset and leaves the rest at 0 or
 * null.
 */
package com.brileto.alingdu_parent.bean;

import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.io.Serializable;

public class TranBean implements Serializable {
    public int position;
    public int bookId;
    public ShareListBean.Share share;
    public View view;
    public String name;
    public ViewHolderHelper helper;
    public String readId;
    public String date;
    public String childrenId;

    /**
     * childrenId is not part of this text, so two beans that differ only in childrenId print the
     * same.
     */
    @Override
    public String toString() {
        return "TranBean{" +
                "position=" + position +
                ", bookId=" + bookId +
                ", share=" + share +
                ", view=" + view +
                ", name='" + name + '\'' +
                ", helper=" + helper +
                ", readId='" + readId + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    public TranBean() {

    }


    public TranBean(int position, ShareListBean.Share share, View view, ViewHolderHelper helper) {
        this.position = position;
        this.share = share;
        this.view = view;
        this.helper = helper;
    }

    public TranBean(String childrenId, int position){
        this.childrenId = childrenId;
        this.position = position;
    }

    public TranBean(ShareListBean.Share share, View view, ViewHolderHelper helper){
        this.share = share;
        this.view = view;
        this.helper = helper;
    }
   /**
    * Overloads are chosen by argument types. new TranBean(3, helper) sets bookId to 3 and leaves
    * position at 0, while new TranBean(3) sets position to 3 and leaves bookId at 0.
    */
   public TranBean(int bookId, ViewHolderHelper helper){
        this.bookId = bookId;
        this.helper = helper;
    }
    public TranBean(ViewHolderHelper helper, String readId){
        this.helper = helper;
        this.readId = readId;
    }
    public TranBean(ViewHolderHelper helper, String readId, String date){
        this.helper = helper;
        this.readId = readId;
        this.date = date;
    }

    public TranBean(int position){
        this.position = position;
    }

}
