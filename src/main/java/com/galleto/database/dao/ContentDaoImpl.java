/*
 * Implements ContentDao against the w database object. insertContent passes a Content to a j_2
 * subclass, which supplies an INSERT OR REPLACE statement and fills its 25 positions from the
 * object's getters, all wrapped in the database's b, l and f calls. getContentById prepares a
 * one-argument SELECT once and returns an object whose a() reruns that SELECT on every call and
 * maps the first row's 25 columns onto a new Content. On its first call, a() also registers an
 * o.c_2 object built with the table name Content.
 */
package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import app.learning.model.Content;

import b.a.b.a.h_2;
import b.a.b.b.j_2;
import b.a.b.b.o;
import b.a.b.b.w;
import b.a.b.b.z;

import java.util.Set;

public class ContentDaoImpl implements ContentDao {
  /**
   * Shared by the insert path and by every query object this class returns.
   */
  private final w database;

  /**
   * Created once in the constructor and reused for every insertContent call.
   */
  private final j_2<Content> insertionAdapter;

  public ContentDaoImpl(final w database) {
    this.database = database;
    this.insertionAdapter = new j_2<Content>(database) {
      @Override
      public String c() {
        // The column order here fixes positions 1 to 25 used in a(stmt, value) below, so adding or
        // moving a column means changing both places. nullif(?, 0) turns an id of 0 into SQL NULL,
        // while any other id, such as 7, goes in as 7. With INSERT OR REPLACE, an existing row
        // with a conflicting key is deleted and the new row is inserted.
        return "INSERT OR REPLACE INTO `Content`(`id`,`audio`,`avt`,`user`,`position`,`name`,`image`,`highlight`,`url`,`title`,`audio_text`,`audio_image`,`title_image`,`title_text`,`title_video`,`pronounce`,`question`,`a`,`b`,`c`,`d`,`result`,`percent`,`totalPercent`,`isRightAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(h_2 stmt, Content value) {
        // The id has no null check here; the nullif in c() is what treats 0 specially.
        stmt.a(1, value.getId());
        if (value.getAudio() == null) {
          stmt.i(2);
        } else {
          stmt.a(2, value.getAudio());
        }
        if (value.getAvt() == null) {
          stmt.i(3);
        } else {
          stmt.a(3, value.getAvt());
        }
        if (value.getUser() == null) {
          stmt.i(4);
        } else {
          stmt.a(4, value.getUser());
        }
        stmt.a(5, value.getPosition());
        if (value.getName() == null) {
          stmt.i(6);
        } else {
          stmt.a(6, value.getName());
        }
        if (value.getImage() == null) {
          stmt.i(7);
        } else {
          stmt.a(7, value.getImage());
        }
        if (value.getHighlight() == null) {
          stmt.i(8);
        } else {
          stmt.a(8, value.getHighlight());
        }
        if (value.getUrl() == null) {
          stmt.i(9);
        } else {
          stmt.a(9, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.i(10);
        } else {
          stmt.a(10, value.getTitle());
        }
        if (value.getAudioText() == null) {
          stmt.i(11);
        } else {
          stmt.a(11, value.getAudioText());
        }
        if (value.getAudioImage() == null) {
          stmt.i(12);
        } else {
          stmt.a(12, value.getAudioImage());
        }
        if (value.getTitleImage() == null) {
          stmt.i(13);
        } else {
          stmt.a(13, value.getTitleImage());
        }
        if (value.getTitleText() == null) {
          stmt.i(14);
        } else {
          stmt.a(14, value.getTitleText());
        }
        if (value.getTitleVideo() == null) {
          stmt.i(15);
        } else {
          stmt.a(15, value.getTitleVideo());
        }
        if (value.getPronounce() == null) {
          stmt.i(16);
        } else {
          stmt.a(16, value.getPronounce());
        }
        if (value.getQuestion() == null) {
          stmt.i(17);
        } else {
          stmt.a(17, value.getQuestion());
        }
        if (value.getA() == null) {
          stmt.i(18);
        } else {
          stmt.a(18, value.getA());
        }
        if (value.getB() == null) {
          stmt.i(19);
        } else {
          stmt.a(19, value.getB());
        }
        if (value.getC() == null) {
          stmt.i(20);
        } else {
          stmt.a(20, value.getC());
        }
        if (value.getD() == null) {
          stmt.i(21);
        } else {
          stmt.a(21, value.getD());
        }
        if (value.getResult() == null) {
          stmt.i(22);
        } else {
          stmt.a(22, value.getResult());
        }
        stmt.a(23, value.getPercent());
        stmt.a(24, value.getTotalPercent());
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; getContentById turns any nonzero
        // value back into true.
        _tmp = value.isRightAnswer() ? 1 : 0;
        stmt.a(25, _tmp);
      }
    };
  }

  @Override
  public void insertContent(Content content) {
    // The insert sits between database.b() and the finally's database.f(). l() is reached only if
    // insertionAdapter.a(content) returns without throwing, so an exception skips l() but still
    // runs f().
    database.b();
    try {
      insertionAdapter.a(content);
      database.l();
    } finally {
      database.f();
    }
  }

  @Override
  public LiveData<Content> getContentById(String id) {
    // The 1 equals the number of ? placeholders in this SQL.
    final z _statement = z.b("SELECT * FROM Content WHERE id = ?", 1);
    int _argIndex = 1;
    // A null id goes through i rather than a, the same split the insert adapter uses for nullable
    // fields.
    if (id == null) {
      _statement.i(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    return new android.arch.lifecycle.c_2<Content>() {
      // Null until the first a() call. It is kept per returned object, so registration happens
      // only once for that object.
      private o.c_2 _observer;

      @Override
      protected void finalize() {
        // Ties the _statement.c() call to garbage collection of this object rather than to each
        // a() call, because a() reuses _statement every time it runs.
        _statement.c();
      }

      @Override
      protected Content a() {
        // This null check limits registration through database.h().b to the first a() call; later
        // calls reuse the same _observer.
        if (_observer == null) {
          _observer = new o.c_2("Content") {
            @Override
            public void a(@NonNull Set<String> tables) {
              // The tables argument is not inspected; every call reaches c().
              c();
            }
          };
          database.h().b(_observer);
        }
        // Each a() call obtains a new Cursor, so each run reads the table's current contents.
        final Cursor _cursor = database.a(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a table
          // lacking any of these 25 columns stops the read here instead of yielding a half-filled
          // Content.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
          final int _cursorIndexOfAvt = _cursor.getColumnIndexOrThrow("avt");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfHighlight = _cursor.getColumnIndexOrThrow("highlight");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfAudioText = _cursor.getColumnIndexOrThrow("audio_text");
          final int _cursorIndexOfAudioImage = _cursor.getColumnIndexOrThrow("audio_image");
          final int _cursorIndexOfTitleImage = _cursor.getColumnIndexOrThrow("title_image");
          final int _cursorIndexOfTitleText = _cursor.getColumnIndexOrThrow("title_text");
          final int _cursorIndexOfTitleVideo = _cursor.getColumnIndexOrThrow("title_video");
          final int _cursorIndexOfPronounce = _cursor.getColumnIndexOrThrow("pronounce");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfA = _cursor.getColumnIndexOrThrow("a");
          final int _cursorIndexOfB = _cursor.getColumnIndexOrThrow("b");
          final int _cursorIndexOfC_1 = _cursor.getColumnIndexOrThrow("c");
          final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
          final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
          final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("percent");
          final int _cursorIndexOfTotalPercent = _cursor.getColumnIndexOrThrow("totalPercent");
          final int _cursorIndexOfIsRightAnswer = _cursor.getColumnIndexOrThrow("isRightAnswer");
          final Content _result;
          // Only the first row is read. moveToFirst returns false for an empty result, and a()
          // then returns null, for example for an id with no stored row.
          if(_cursor.moveToFirst()) {
            _result = new Content();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setAudio(_cursor.getString(_cursorIndexOfAudio));
            _result.setAvt(_cursor.getString(_cursorIndexOfAvt));
            _result.setUser(_cursor.getString(_cursorIndexOfUser));
            _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setImage(_cursor.getString(_cursorIndexOfImage));
            _result.setHighlight(_cursor.getString(_cursorIndexOfHighlight));
            _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setAudioText(_cursor.getString(_cursorIndexOfAudioText));
            _result.setAudioImage(_cursor.getString(_cursorIndexOfAudioImage));
            _result.setTitleImage(_cursor.getString(_cursorIndexOfTitleImage));
            _result.setTitleText(_cursor.getString(_cursorIndexOfTitleText));
            _result.setTitleVideo(_cursor.getString(_cursorIndexOfTitleVideo));
            _result.setPronounce(_cursor.getString(_cursorIndexOfPronounce));
            _result.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
            _result.setA(_cursor.getString(_cursorIndexOfA));
            _result.setB(_cursor.getString(_cursorIndexOfB));
            _result.setC(_cursor.getString(_cursorIndexOfC_1));
            _result.setD(_cursor.getString(_cursorIndexOfD));
            _result.setResult(_cursor.getString(_cursorIndexOfResult));
            _result.setPercent(_cursor.getLong(_cursorIndexOfPercent));
            _result.setTotalPercent(_cursor.getLong(_cursorIndexOfTotalPercent));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRightAnswer);
            // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
            _result.setRightAnswer(_tmp != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or getter throws.
          _cursor.close();
        }
      }
    }.b();
  }
}
