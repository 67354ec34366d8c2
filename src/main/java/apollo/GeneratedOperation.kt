package apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The members Apollo 2.5's code generator writes the same way into every operation class (the
 * parse overloads and the short composeRequestBody forms), written once: each operation class of
 * the app implements GeneratedQuery or GeneratedMutation and keeps its own queryDocument,
 * variables, responseFieldMapper, wrapData, name, operationId and composeRequestBody(3 args).
 */
interface GeneratedOperation<D : Operation.Data, T, V : Operation.Variables> : Operation<D, T, V> {
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<T> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<T> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
}

interface GeneratedQuery<D : Operation.Data, T, V : Operation.Variables> : Query<D, T, V>, GeneratedOperation<D, T, V>

interface GeneratedMutation<D : Operation.Data, T, V : Operation.Variables> : Mutation<D, T, V>, GeneratedOperation<D, T, V>
